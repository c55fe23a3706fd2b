package com.norbelia.total.adapter.vp

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.norbelia.total.bean.GoodsImageAndName
import com.norbelia.total.bean.GoodsList
import com.norbelia.total.databinding.ItemGoodsDetailBinding
import com.bumptech.glide.Glide

class GoodsDetailAdapter(
    private val activity: Activity
) : PagerAdapter() {
    private val tag = "GoodsDetailAdapter"

    // 存储图片URL和名字的列表
    private val imageItems: MutableList<GoodsImageAndName> = mutableListOf()

    private var goodsList: GoodsList? = null

    fun updateGoods(goodsList: GoodsList?) {
        this.goodsList = goodsList
        // A new load replaces the pages of the last one.
        imageItems.clear()
        val main = goodsList?.main
        val publicityMap = main?.publicity_map
        // Each "|"-separated segment becomes one page. An empty segment gives an empty URL, and
        // that page loads no image. A null goodsList leaves no page but still notifies.
        val split = publicityMap?.split("|")
        val addIndex = mutableListOf<Int>()
        split?.forEachIndexed { index, imageUrl ->
            val goodsSub = this.goodsList?.sub?.getOrNull(index)
            val publicityMapIndex = goodsSub?.publicity_map_index ?: -1
            if (publicityMapIndex >= 0) {
                addIndex.add(publicityMapIndex)
            }

            var mImageUrl = ""
            if (imageUrl.isNotEmpty()) {
                mImageUrl = "https://qiniu-public.norbelia.com/${imageUrl}"
            }
            imageItems.add(GoodsImageAndName(name = "", imageUrl = mImageUrl))
        }

        // Each collected index must be below the number of segments, or imageItems[i] throws. The
        // name comes from the sub that supplied i: the index-th sub that names a picture.
        addIndex.forEachIndexed { index, i ->
            val goodsDetail = this.goodsList?.sub?.filter { it.publicity_map_index >= 0 }?.getOrNull(index)
            val name = goodsDetail?.name.orEmpty()

            imageItems[i].name = name
        }

        notifyDataSetChanged()
    }

    /**
     * The cast holds because instantiateItem returns the inflated root view.
     */
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun getCount(): Int {
        return imageItems.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(container.context)
        val binding = ItemGoodsDetailBinding.inflate(layoutInflater)

        // 获取对应位置的图片URL
        val imageItem = imageItems[position]

        // 使用Glide加载图片
        val imageUrl = imageItem.imageUrl

        // Glide is skipped for empty URLs, so the view keeps its layout default.
        if (!imageUrl.isNullOrEmpty()) {
            Glide.with(activity)
                .load(imageItem.imageUrl)
                .into(binding.imageView)
        }

        val name = imageItem.name
        if (!name.isNullOrEmpty()) {
            binding.nameText.visibility = View.VISIBLE
            binding.nameText.text = imageItem.name
        } else {
            binding.nameText.visibility = View.GONE
        }

        // 设置计数文本，显示当前位置/总页数
        binding.counterText.setText("${position + 1}/${imageItems.size}")

        // The same root is added and returned as the page key; isViewFromObject matches it by
        // identity.
        container.addView(binding.root)
        return binding.root
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }

}

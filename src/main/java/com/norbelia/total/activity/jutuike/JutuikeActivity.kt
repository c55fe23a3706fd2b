package com.norbelia.total.activity.jutuike

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.norbelia.total.R
import com.norbelia.total.activity.AGPersonalInformationActivity
import com.norbelia.total.activity.WebViewActivity
import com.norbelia.total.activity.YouthModActivity
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.JutuikeActivity as JutuikeActivityBean
import com.norbelia.total.bean.JutuikeEntry
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.utils.AGLoginMigrationHelper
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.AppIconUtils
import com.norbelia.total.utils.CopyTextUtils
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.pay.AGPayUtils
import com.norbelia.total.viewmodel.AGJutuikeViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint

import unnamed.Toaster
import unnamed.showRes
import unnamed.showText

/**
 * Hilt supplies Hilt_JutuikeActivity as the base class, and the annotation argument makes that
 * base extend AGBaseActivity, so showLoading and dismissLoading come from that hierarchy.
 */
@AndroidEntryPoint(AGBaseActivity::class)
class JutuikeActivity : Hilt_JutuikeActivity() {

    companion object {
        private const val TAG = "JutuikeActivity"
        /**
         * Intent key for a Serializable JutuikeEntry; callers must put a JutuikeEntry under it, or
         * onCreate falls back to the "all" category.
         */
        const val EXTRA_ENTRY = "entry"
    }

    /**
     * Scoped to this activity by the viewModels() delegate, so one instance serves every load and
     * link request for the activity's lifetime.
     */
    private val viewModel: AGJutuikeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An entry is kept only if it has a name or a code. An entry with both empty, a missing
        // extra, or an extra of another type all become the "all" entry with the localized
        // all-coupons title.
        val entry = (intent.getSerializableExtra(EXTRA_ENTRY) as? JutuikeEntry)
            ?.takeIf { it.name.isNotEmpty() || it.code.isNotEmpty() }
            ?: JutuikeEntry(name = getString(R.string.jutuike_all_coupons), code = "all")

        // The screen's back arrow finishes the activity, and each card tap is routed to loadLink
        // with the card's activity and the entry shown at that moment.
        setContent {
            AGThemeCompose {
                JutuikeScreen(
                    defaultEntry = entry,
                    onClick = { finish() },
                    onItemClick = { act, e -> loadLink(act, e) }
                )
            }
        }
    }

    /**
     * Fetches the activities for entry's category and hands the result to onLoaded, or the message
     * to onError. Both callbacks run from the view-model's callbacks after the loading overlay is
     * dismissed. onError defaults to null, so callers that pass nothing only get the toast.
     */
    private fun loadActivities(entry: JutuikeEntry, onLoaded: (JutuikeEntry, List<JutuikeActivityBean>) -> Unit, onError: ((String) -> Unit)? = null) {
        // In youth mode no request is made and the activity closes. Neither callback runs in that
        // case.
        if (YouthModActivity.isYouthMode()) {
            Toaster.showRes(R.string.youth_mode_recharge_disabled)
            finish()
            return
        }
        showLoading()
        // An entry with an empty code is requested as "all", matching the fallback entry built in
        // onCreate.
        val cateCode = entry.code.ifEmpty { "all" }
        viewModel.getActivities(
            cateCode,
            { result ->
                dismissLoading()
                // The server's entry wins when present, so the title, banner and the vip_card
                // check below follow what was actually returned rather than what was requested.
                val effectiveEntry = result.entry ?: entry
                val rawList: List<JutuikeActivityBean> = result.safeList
                // The VIP card entry only shows the two membership activities
                val allList = if (effectiveEntry.code == "vip_card") {
                    // For example, ids [12, 50, 77, 98] become [50, 98]; every other category
                    // keeps the list unchanged.
                    rawList.filter { it.act_id == 50 || it.act_id == 98 }
                } else {
                    rawList
                }
                onLoaded(effectiveEntry, allList)
            },
            { msg ->
                dismissLoading()
                LL.e(TAG, "getActivities error: $msg")
                Toaster.showText(msg)
                // JutuikeScreen passes this to clear its isLoading flag; the toast above is shown
                // regardless.
                onError?.invoke(msg)
            }
        )
    }

    /**
     * Resolves the link for a tapped activity and opens it. entry is only used as a title fallback
     * for the browser path.
     */
    private fun loadLink(activity: JutuikeActivityBean, entry: JutuikeEntry) {
        val phone = AGV2UserUtils.getLoginPhone()
        // Activities with ids 50 or 98, or whose cate_name contains "卡券" or "会员", need a bound
        // phone. Without one, the bind guide is shown and no request is made. Other activities
        // proceed even with an empty phone.
        if (phone.isEmpty() && (activity.act_id == 50 || activity.act_id == 98 || activity.cate_name.contains("卡券") || activity.cate_name.contains("会员"))) {
            showPhoneBindGuideDialog()
            return
        }

        showLoading()
        // Removing every non-alphanumeric character turns "com.example.app" into "comexampleapp";
        // a package with no such characters falls back to "norbelia".
        val sanitizedPackage = packageName.replace(Regex("[^a-zA-Z0-9]"), "")
        val appId = if (sanitizedPackage.isEmpty()) "norbelia" else sanitizedPackage
        // Sends the activity id, the derived app id and the phone, which may be empty. Success and
        // failure each dismiss the loading overlay that was shown just before.
        viewModel.getLink(activity.act_id, appId, phone, { link ->
            dismissLoading()
            var openUrl = link.long_h5
            // long_h5 is preferred; h5 is used only when long_h5 is empty, and an empty result
            // means no web link.
            if (openUrl.isEmpty()) openUrl = link.h5
            // For ids 50 and 98 a web link is never opened directly. The user gets a copy dialog,
            // and only when there is no web link is a mini program tried.
            if (activity.act_id == 50 || activity.act_id == 98) {
                if (openUrl.isNotEmpty()) {
                    showCopyLinkDialog(openUrl)
                } else {
                    val weAppInfo = link.we_app_info
                    // Mini-program id lookup order: we_app_info.original_id, link.original_id,
                    // we_app_info.app_id, link.we_app_id. The first non-empty value wins.
                    var originalId = weAppInfo?.original_id.orEmpty()
                    if (originalId.isEmpty()) originalId = link.original_id
                    if (originalId.isEmpty()) originalId = weAppInfo?.app_id.orEmpty()
                    if (originalId.isEmpty()) originalId = link.we_app_id
                    var pagePath = weAppInfo?.page_path.orEmpty()
                    if (pagePath.isEmpty()) pagePath = link.we_page_path
                    // The launch is attempted only when both id and path are non-empty. A false
                    // return from the launcher also leads to the failure toast.
                    if (originalId.isNotEmpty() && pagePath.isNotEmpty() && launchWeChatMiniProgram(originalId, pagePath)) {
                        // 已通过小程序打开
                    } else {
                        Toaster.showRes(R.string.jutuike_link_fail)
                    }
                }
            } else {
                if (openUrl.isNotEmpty()) {
                    if (openUrl.startsWith("weixin://")) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(openUrl))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            // Ends only this callback, not loadLink, which has already returned.
                            return@getLink
                        } catch (e: Exception) {
                            LL.e(TAG, "open weixin scheme error: ${e.message}")
                        }
                    }
                    // Activity name first, then the entry name; the title is only used if the
                    // WebView fallback is reached.
                    val title = activity.act_name.ifEmpty { entry.name }
                    // A successful open stops here. Otherwise, including when openUrl is empty,
                    // control continues to the mini-program attempt.
                    if (openExternalBrowser(openUrl, title)) return@getLink
                }
                val weAppInfo = link.we_app_info
                // Same lookup order as in the id 50/98 branch, written as an ifEmpty chain.
                val originalId = (weAppInfo?.original_id.orEmpty()).ifEmpty { link.original_id }.ifEmpty { weAppInfo?.app_id.orEmpty() }.ifEmpty { link.we_app_id }
                val pagePath = (weAppInfo?.page_path.orEmpty()).ifEmpty { link.we_page_path }
                val ok = if (originalId.isNotEmpty() && pagePath.isNotEmpty()) {
                    launchWeChatMiniProgram(originalId, pagePath)
                } else false
                if (!ok) Toaster.showRes(R.string.jutuike_link_fail)
            }
        }, { err ->
            dismissLoading()
            LL.e(TAG, "getLink error: $err")
            // An empty error message is replaced by the generic link-failure text, so the toast is
            // never blank.
            Toaster.showText(err.ifEmpty { getString(R.string.jutuike_link_fail) })
        })
    }

    /** 外部浏览器打开，失败则退到应用内 WebViewActivity；返回是否已成功打开 */
    private fun openExternalBrowser(url: String, title: String): Boolean {
        // Any exception from the first startActivity, such as having no app for the URL, triggers
        // the fallback. The fallback Intent passes the URL and title under the keys "url" and
        // "title", which WebViewActivity must read under those names.
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            true
        } catch (e: Exception) {
            LL.e(TAG, "openExternalBrowser failed: ${e.message}, falling back to WebView")
            try {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("title", title)
                startActivity(intent)
                true
            } catch (e2: Exception) {
                LL.e(TAG, "open WebViewActivity fallback failed: ${e2.message}")
                false
            }
        }
    }

    /**
     * Holds the current entry, search text, loaded list and loading flag as Compose state. It
     * renders a top bar, an optional banner, a search field and either an empty state or the grid.
     * All network work goes through the enclosing activity's loadActivities.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun JutuikeScreen(
        defaultEntry: JutuikeEntry,
        onClick: () -> Unit,
        onItemClick: (JutuikeActivityBean, JutuikeEntry) -> Unit
    ) {
        val context = LocalContext.current
        // Loaded once per composition lifetime and used as both placeholder and error image for
        // the banner.
        val defaultBanner = remember { AppIconUtils.getAppIcon(context) }
        // Starts as the Intent entry and is replaced by the server's effective entry after each
        // successful load, which can change the title and banner.
        var entry by remember { mutableStateOf(defaultEntry) }
        var searchQuery by remember { mutableStateOf("") }
        // A snapshot-state list, so clear and addAll on it trigger recomposition of readers.
        val rawList = remember { mutableStateListOf<JutuikeActivityBean>() }
        var isLoading by remember { mutableStateOf(false) }

        // Used by the initial effect, the toolbar refresh and the empty-state button. It always
        // reloads using the current entry, which after the first load is the server's entry. The
        // list is replaced wholesale, never appended.
        fun triggerRefresh() {
            isLoading = true
            loadActivities(entry, { eff, list ->
                isLoading = false
                entry = eff
                rawList.clear()
                rawList.addAll(list)
            }, { isLoading = false })
        }

        // A constant key makes this run once when the screen first enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            triggerRefresh()
        }
        val filteredList =
            remember(searchQuery, rawList.toList()) {
                val q = searchQuery.trim()
                // The query is trimmed and matched case-insensitively against name, description or
                // category. For example, "  vip " matches an act_name "VIP Monthly". A blank query
                // shows the full list.
                if (q.isEmpty()) rawList
                else rawList.filter {
                    it.act_name.contains(q, ignoreCase = true) ||
                        it.desc.contains(q, ignoreCase = true) ||
                        it.cate_name.contains(q, ignoreCase = true)
                }
            }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        val name = entry.name
                        Text(
                            text = if (name.isEmpty()) stringResource(R.string.jutuike_all_coupons) else name,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = onClick) {
                            // The back arrow calls onClick, which onCreate wires to finish().
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        IconButton(onClick = { triggerRefresh() }) {
                            Icon(Icons.Filled.Refresh, contentDescription = null)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        navigationIconContentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                        titleContentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                    ),
                )
            }
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .background(MaterialTheme.colorScheme.background)
            ) {
                // The banner appears only when the entry has a banner URL. Coil shows the app icon
                // while loading and if the load fails.
                if (entry.banner.isNotEmpty()) {
                    val imageRequest = ImageRequest.Builder(context)
                        .data(entry.banner)
                        .crossfade(true)
                        .placeholder(defaultBanner)
                        .error(defaultBanner)
                        .build()
                    AsyncImage(
                        model = imageRequest,
                        contentDescription = entry.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(140.dp)
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .clip(RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.Crop,
                    )
                }
                OutlinedTextField(
                    value = searchQuery,
                    onValueChange = { searchQuery = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    placeholder = {
                        Text(text = stringResource(R.string.search_life))
                    },
                    leadingIcon = {
                        Icon(Icons.Filled.Search, contentDescription = null)
                    },
                    trailingIcon = {
                        if (searchQuery.isNotEmpty()) {
                            // The clear button is shown only while text is present and empties the
                            // query, which restores the unfiltered list.
                            IconButton(onClick = { searchQuery = "" }) {
                                Icon(Icons.Filled.Close, contentDescription = null)
                            }
                        }
                    },
                    singleLine = true,
                    shape = RoundedCornerShape(24.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.surface,
                        unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                        focusedBorderColor = MaterialTheme.colorScheme.primary,
                        unfocusedBorderColor = MaterialTheme.colorScheme.outline,
                    ),
                )

                // The empty state is shown only when not loading. During a load with no items, the
                // empty grid is shown instead, so the refresh button cannot be pressed
                // mid-request. It also appears when a search matches nothing.
                if (filteredList.isEmpty() && !isLoading) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(bottom = 60.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Surface(
                                modifier = Modifier.size(72.dp),
                                shape = CircleShape,
                                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)
                            ) {
                                Box(contentAlignment = Alignment.Center) {
                                    Icon(Icons.Filled.Search, contentDescription = null)
                                }
                            }

                            Spacer(modifier = Modifier.height(16.dp))
                            Text(
                                text = stringResource(R.string.no_more_data),
                                fontSize = 15.sp,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            Button(
                                onClick = { triggerRefresh() },
                                shape = RoundedCornerShape(20.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = MaterialTheme.colorScheme.primary
                                ),
                            ) {
                                Text(text = stringResource(R.string.refresh))
                            }
                        }
                    }
                } else {
                    // Two fixed columns with 10dp gaps. Keys must be unique in a lazy grid, so two
                    // activities sharing an act_id would make it throw.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(12.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // Each tap passes the entry as it is at recomposition time, so a later
                        // server entry update is reflected.
                        items(filteredList, key = { it.act_id }) { item ->
                            JutuikeItemCard(
                                activity = item,
                                onClick = { onItemClick(item, entry) }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws one activity card: a cropped image, an optional category chip, a one-line title and an
     * optional two-line description. The whole card is clickable.
     */
    @Composable
    fun JutuikeItemCard(
        activity: JutuikeActivityBean,
        onClick: () -> Unit
    ) {
        val context = LocalContext.current
        val defaultImage = remember { AppIconUtils.getAppIcon(context) }
        // Image fallback order is img, then icon, then poster. If all are empty, the request fails
        // and the app icon error image is shown.
        val image = activity.img.ifEmpty { activity.icon }.ifEmpty { activity.poster }

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            shape = RoundedCornerShape(14.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 2.dp
            ),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                val imageRequest = ImageRequest.Builder(context)
                    .data(image)
                    .crossfade(true)
                    .placeholder(defaultImage)
                    .error(defaultImage)
                    .build()

                // aspectRatio(1.2f) makes height equal width divided by 1.2; a 180dp-wide card
                // gets a 150dp-tall image.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = activity.act_name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.2f)
                        .clip(RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp))
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                    contentScale = ContentScale.Crop,
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                ) {

                    // 标签
                    if (activity.cate_name.isNotEmpty()) {
                        Surface(
                            shape = RoundedCornerShape(4.dp),
                            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.08f),
                            modifier = Modifier.padding(bottom = 4.dp),
                        ) {
                            Text(
                                text = activity.cate_name,
                                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }
                    // 标题
                    Text(
                        text = activity.act_name,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )

                    // 描述
                    if (activity.desc.isNotEmpty()) {
                        // The spacer sits inside the condition, so cards without a description
                        // carry no extra gap.
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = activity.desc,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns true only when a WeChat app id is configured, WeChat is installed and sendReq
     * reports the request as sent. Any exception becomes false, which callers turn into the
     * link-failure toast.
     */
    private fun launchWeChatMiniProgram(userName: String, path: String): Boolean {
        return try {
            val appId = AGPayUtils.getWeChatAppId()
            // Without a configured app id no SDK instance is created.
            if (appId.isNullOrEmpty()) return false
            val api = WXAPIFactory.createWXAPI(this, appId, false)
            if (api.isWXAppInstalled().not()) return false
            val req = WXLaunchMiniProgram.Req().apply {
                this.userName = userName
                this.path = path
                // Always targets the release build of the mini program.
                this.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            }
            // Its Boolean result is returned directly as this method's result.
            api.sendReq(req)
        } catch (e: Exception) {
            LL.e(TAG, "launchWeChatMiniProgram error: ${e.message}")
            false
        }
    }

    /**
     * Offers a path to bind a phone. A logged-in user goes to the personal information screen, and
     * anyone else goes through AGLoginMigrationHelper.login. Both button listeners return false,
     * which in DialogX lets the dialog close after the click.
     */
    private fun showPhoneBindGuideDialog() {
        MessageDialog.show(
            getString(R.string.warm_tips),
            getString(R.string.phone_bind_guide_msg),
            getString(R.string.go_login_or_bind),
            getString(R.string.cancel_recharge)
        ).setOkButton { _, _ ->
            if (AGV2UserUtils.isLogin()) {
                val intent = Intent(this, AGPersonalInformationActivity::class.java)
                startActivity(intent)
            } else {
                AGLoginMigrationHelper.login(this)
            }
            false
        }.setCancelButton { _, _ -> false }
    }

    /**
     * Used for ids 50 and 98 with a web link. The link is copied to the clipboard on confirm, and
     * WeChat is opened afterwards only if it could be found when the dialog was built.
     */
    private fun showCopyLinkDialog(linkUrl: String) {
        val hasWeChat = try {
            // A non-null launch intent for the WeChat package is taken as proof it is installed; a
            // lookup failure counts as not installed.
            packageManager.getLaunchIntentForPackage("com.tencent.mm") != null
        } catch (e: Exception) {
            false
        }
        // The confirm label promises opening WeChat only when it was found, keeping the text
        // consistent with what the click does.
        val okText = if (hasWeChat) {
            getString(R.string.jutuike_copy_and_open_wechat)
        } else {
            getString(R.string.jutuike_copy_link)
        }
        MessageDialog.show(
            getString(R.string.tips),
            getString(R.string.jutuike_wechat_only_prompt),
            okText,
            getString(R.string.cancel)
        ).setOkButton { _, _ ->
            CopyTextUtils.copyTextToBoardAndShowOk(this, linkUrl)
            // The copy has already happened before this point, so a failure to open WeChat still
            // leaves the link on the clipboard.
            if (hasWeChat) {
                try {
                    // The launch intent is looked up again at click time; if it has become null,
                    // nothing is started.
                    packageManager.getLaunchIntentForPackage("com.tencent.mm")?.let {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(it)
                    }
                } catch (e: Exception) {
                    LL.e(TAG, "open WeChat error: ${e.message}")
                }
            }
            false
        }.setCancelButton { _, _ -> false }
    }

}

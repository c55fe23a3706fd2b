#!/usr/bin/env bash
# Makes R (the app's, the SDK's and each library's) and target/resources.ap_ with Debian's aapt, and
# the test config that tells Robolectric where they are.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd); root=$(dirname "$app"); t=$app/target
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/lib-res" "$t/generated-sources/r"; mkdir -p "$t/lib-res" "$t/generated-sources/r"
args=(); pkgs=com.norbelia.total
for d in "$root"/android-libs/target/aars/*/; do
  n=$(basename "$d")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" "$t/lib-res/$n"
  args+=(-S "$t/lib-res/$n")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  case ":$pkgs:" in *":$p:"*) ;; *) pkgs="$pkgs:$p";; esac
done
# Debian's framework-res predates API 31: folders for API 31 and later are left out.
find "$t/lib-res" -maxdepth 2 -type d -regextype posix-extended -regex '.*-v(3[1-9]|[4-9][0-9])$' -exec rm -rf {} +
# aapt 1 wants @+id for an id that the same file defines further down.
find "$t/lib-res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
# aapt 1 knows no <id> tag, no android:lStar (API 31), no <macro> and no format on a framework attr.
find "$t/lib-res" -name '*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e '/<attr name="android:lStar"[[:space:]]*\/>/d' -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
find "$t/lib-res" -name '*.xml' -print0 | xargs -0 perl -0ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' > "$t/macros.tsv"
find "$t/lib-res" -name '*.xml' -print0 | xargs -0 perl -0pi -e 'BEGIN { local $/ = "\n"; open(M, "<", "'"$t"'/macros.tsv"); while (<M>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
  s/<macro name="[^"]+">[^<]*<\/macro>\s*//g; s/\@macro\/([\w.]+)/$m{$1}/g'
aapt package -f -m --auto-add-overlay --non-constant-id -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" \
  "${args[@]}" -I "$fw" -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$pkgs"
find "$t/generated-sources/r" -name R.java -exec perl -0pi -e \
  's/(public static int ColorStateListItem_lStar\s*=\s*(\d+);)/$1\n        public static int ColorStateListItem_android_lStar = $2;/g' {} +
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.norbelia.goggles
CFG

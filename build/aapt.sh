#!/usr/bin/env bash
# usage: aapt.sh MANIFEST APP_RES_DIR ASSETS_DIR AAR_DIR GEN_DIR OUT_APK EXTRA_PACKAGES
# Links the app's and the AARs' resources with Debian's aapt against API 29's framework-res:
# R.java for the app, for EXTRA_PACKAGES and for each library package, and the resource apk.
set -euo pipefail
manifest=$1; app_res=$2; assets=$3; aar_dir=$4; gen_dir=$5; out_apk=$6; app_extra=$7
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }
res_args=(-S "$app_res")          # first -S wins on duplicates: app before libraries
packages=("$app_extra")
for dir in "$aar_dir"/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
    # aapt 10 reads neither the short <id/> form nor a format on android: attrs; same meaning rewritten
    find "$dir/res" -path '*/values*/*.xml' -type f -exec sed -i -E \
      -e 's#<id[[:space:]]+name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+name="(android:[^"]+)"[[:space:]]*/>#<attr name="\1"/>#g' \
      -e 's#<attr[[:space:]]+name="(android:[^"]+)"[[:space:]]+format="[^"]*"[[:space:]]*/>#<attr name="\1"/>#g' {} +
    # nor an @id/ that is declared further down the same layout: @+id/ means the same
    find "$dir/res" -path '*/layout*/*.xml' -type f -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
asset_args=()
[ -d "$assets" ] && asset_args=(-A "$assets")
rm -rf "$gen_dir"; mkdir -p "$gen_dir" "$(dirname "$out_apk")"
aapt package -f -m -M "$manifest" "${res_args[@]}" "${asset_args[@]}" --auto-add-overlay \
  --extra-packages "$extra" -I "$framework" -J "$gen_dir" -F "$out_apk"

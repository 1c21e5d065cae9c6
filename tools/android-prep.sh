#!/usr/bin/env bash
# Android build steps Maven can't do by itself (run by maven-antrun-plugin in generate-sources):
#  1. unpack the AARs that maven-dependency-plugin copied to target/aars/{main,test}/*.aar and put each
#     classes.jar (+ libs/*.jar) into target/classes resp. target/test-classes;
#  2. copy src/main/java, less the files named in tools/excluded-sources.txt, to target/included-sources
#     (the one exclusion list: kotlinc takes source dirs only, no per-file excludes);
#  3. aapt (v1, Debian): R.java for the app + the project's other R packages + every library package
#     that has resources, and target/resources.ap_ (binary resources for Robolectric);
#  4. target/test-classes/com/android/tools/test_config.properties telling Robolectric where they are.
# Args: <project basedir> <build dir>
set -euo pipefail
BASE="$1"
OUT="$2"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
for tool in unzip aapt; do
  command -v "$tool" >/dev/null || { echo "$tool missing: apt-get install -y unzip aapt android-framework-res" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# 1. AAR classes
unpack() { # <dir with *.aar> <classes dir>
  local aar dir
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="${aar%.aar}"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
  return 0
}
unpack "$OUT/aars/main" "$OUT/classes"
unpack "$OUT/aars/test" "$OUT/test-classes"

# 2. included sources
SRC="$OUT/included-sources"
rm -rf "$SRC" && mkdir -p "$SRC"
cp -r "$BASE/src/main/java/." "$SRC/"
{ grep -vE '^\s*(#|$)' "$BASE/tools/excluded-sources.txt" || true; } | while read -r f; do rm -f "$SRC/$f"; done

# 3. aapt
# aapt v1 rejects a reference to an id that is declared later ("@id/x" before "@+id/x"):
# declare every id used in the app's res up front in a generated values file.
IDS_RES="$OUT/generated-res/ids"
rm -rf "$IDS_RES" && mkdir -p "$IDS_RES/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  { grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$BASE/src/main/res" || true; } | sed -E 's#@\+?id/##' | sort -u |
    while read -r id; do echo "  <item type=\"id\" name=\"$id\" />"; done
  echo '</resources>'
} > "$IDS_RES/values/generated_ids.xml"

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
RES_ARGS=(-S "$BASE/src/main/res" -S "$IDS_RES")
# the R classes of the project's own library modules, all served from the app's res
PKGS=(com.ixsalia.infrastructure com.ixsalia.resource com.ixsalia.uimodule com.ixsalia.vip_mobile_module)
for d in "$OUT"/aars/main/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
GEN="$OUT/generated-sources/r"
rm -rf "$GEN" && mkdir -p "$GEN"
ASSET_ARGS=()
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -J "$GEN" \
  --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)" \
  -F "$OUT/resources.ap_"

# 4. Robolectric build-system config
CONF="$OUT/test-classes/com/android/tools"
mkdir -p "$CONF"
cat > "$CONF/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-prep: R for $APP_PKG + ${#PKGS[@]} packages from $((${#RES_ARGS[@]} / 2)) res dirs"

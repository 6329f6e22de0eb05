#!/usr/bin/env bash
# Android resource step for a plain-Maven build (no Gradle, no SDK).
# usage: android-res.sh <basedir> <app package> <framework-res.apk>
# Input : target/aar-files/*.aar (maven-dependency-plugin copy-dependencies, includeTypes=aar)
# Output: target/aars/<name>/...            unpacked AARs
#         target/classes/                   every AAR's classes.jar + libs/*.jar, unzipped (-> compile + test classpath)
#         target/generated-sources/aapt/    R.java for the app package and every library package that has an R.txt
#         target/resources.ap_              binary resources (resources.arsc + compiled XML + manifest)
#         target/test-classes/com/android/tools/test_config.properties   (how Robolectric finds them)
set -euo pipefail
BASE=$(cd "$1" && pwd); PKG="$2"; FW="$3"
T="$BASE/target"; GEN="$T/generated-sources/aapt"
AAPT=${AAPT:-aapt}
rm -rf "$T/aars" "$GEN"; mkdir -p "$T/aars" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

libres=(); pkgs=()
for aar in "$T"/aar-files/*.aar; do
  name=$(basename "$aar" .aar); d="$T/aars/$name"
  mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # unzip exits 11 when an -x pattern matches nothing: that is fine
    unzip -qqo "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
  done
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -1)" ]; then libres+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p|$d/R.txt")
  fi
done
# -S order = overlay priority: the app's res first (it wins), then the AARs in file-name order.
# The app's res is copied (target/res-app) so the same fix-ups apply. aapt v1 has no "navigation"
# resource type: res/navigation*/ -> res/xml*/ and "@navigation/" -> "@xml/"; R.navigation is added below.
rm -rf "$T/res-app"; cp -r "$BASE/src/main/res" "$T/res-app"
for ad in "$T/res-app" "$T"/aars/*/res; do
  for nd in "$ad"/navigation*; do
    [ -d "$nd" ] || continue
    xd="$ad/xml${nd##*/navigation}"; mkdir -p "$xd"; cp -r "$nd"/. "$xd"/; rm -rf "$nd"
  done
done
find "$T/res-app" "$T/aars" -path '*/res*/*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@navigation/#"@xml/#g'

# aapt v1 cannot read some AAPT2-era value syntax found in AARs: rewrite it in the unpacked copies
#  1) <id name="x"/> -> <item type="id" name="x"/>
#  2) re-declared formats of framework attrs inside declare-styleable: drop the format
find "$T/aars" "$T/res-app" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -E -i \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
#  3) forward references "@id/x" to ids declared later in a layout (aapt v1 needs "@+id/x")
find "$T/aars" "$T/res-app" \( -path '*/layout*' -o -path '*/menu*' -o -path '*/xml*' \) -name '*.xml' -print0 \
  | xargs -0 -r sed -i 's#="@id/#="@+id/#g'

# assets: every AAR's assets/ (e.g. libphonenumber-android's metadata, used by ccp), then the app's (app wins)
rm -rf "$T/assets-merged"; mkdir -p "$T/assets-merged"
for a in "$T"/aars/*/assets; do [ -d "$a" ] && cp -r "$a"/. "$T/assets-merged"/; done
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets"/. "$T/assets-merged"/
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  -S "$T/res-app" "${libres[@]}" \
  -A "$T/assets-merged" \
  --output-text-symbols "$T" \
  -J "$GEN" \
  -F "$T/resources.ap_"
# R.navigation.<graph>: the same ids as R.xml.<graph>
R="$GEN/${PKG//.//}/R.java"
navs=$(find "$BASE/src/main/res" -path '*/navigation*/*.xml' -exec basename {} .xml \; | sort -u)
{ sed '$d' "$R"; echo "    public static final class navigation {"
  for n in $navs; do echo "        public static final int $n = xml.$n;"; done
  echo "    }"; echo "}"; } > "$R.new" && mv "$R.new" "$R"
# R for each library package, slim (only that library's symbols, from its R.txt), ids from the app's R.txt
for p in $(printf '%s\n' "${pkgs[@]%%|*}" | sort -u); do
  [ "$p" = "$PKG" ] && continue
  out="$GEN/${p//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  rtxts=(); for e2 in "${pkgs[@]}"; do [ "${e2%%|*}" = "$p" ] && rtxts+=("${e2#*|}"); done
  cat "${rtxts[@]}" | sort -u > "$T/R-$p.txt"
  awk -v pkg="$p" -f "$BASE/scripts/lib-r.awk" "$T/R.txt" "$T/R-$p.txt" > "$out"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$T/res-app
android_merged_assets=$T/assets-merged
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-res: $(find "$GEN" -name R.java | wc -l) R.java files, $(( ${#libres[@]} / 2 )) library res dirs"

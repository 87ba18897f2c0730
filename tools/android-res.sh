#!/usr/bin/env bash
# Turns the AARs/JARs that Ivy retrieved into target/android-libs into
#   - classes in target/classes (compile + test class path)
#   - R.java for the app package, the extra packages and every AAR's package (target/generated-sources/r)
#   - a resource apk for Robolectric (target/aapt/resources.ap_)
# usage: android-res.sh <basedir> <build dir> <extra app packages, colon separated>
#        android-res.sh --aar-classes <dir with *.aar> <classes dir>   (classes.jar of each AAR only)
set -euo pipefail

unjar() { unzip -qqo "$1" -d "$2"; } # $1 jar -> into dir $2
tidy() {  # no jar manifests, signatures, module-info or multi-release parts in a classes dir
  rm -rf "$1/META-INF/versions" "$1/module-info.class" "$1/META-INF/MANIFEST.MF" \
    "$1/META-INF/INDEX.LIST" "$1"/META-INF/*.SF "$1"/META-INF/*.RSA "$1"/META-INF/*.DSA
}

if [ "${1:-}" = --aar-classes ]; then
  mkdir -p "$3"
  for aar in "$2"/*.aar; do
    [ -e "$aar" ] || continue
    tmp=$(mktemp -d)
    unzip -qo "$aar" classes.jar 'libs/*.jar' -d "$tmp" 2>/dev/null || true
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
      if [ -f "$jar" ]; then unjar "$jar" "$3"; fi
    done
    rm -rf "$tmp"
  done
  tidy "$3"
  exit 0
fi

BASE=$1 OUT=$2 EXTRA_APP=${3:-}
LIBS=$OUT/android-libs
EXPL=$OUT/android-libs-exploded
CLASSES=$OUT/classes
GEN=$OUT/generated-sources/r
AAPT=$OUT/aapt
# Debian's framework resources (package android-framework-res, API 29)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml

command -v aapt2 >/dev/null || { echo "aapt2 missing: apt-get install -y aapt" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$EXPL" "$GEN" "$AAPT/compiled" "$AAPT/resources.ap_"
mkdir -p "$EXPL" "$GEN" "$AAPT/compiled" "$CLASSES"

shopt -s nullglob
packages=()
overlays=()
for jar in "$LIBS"/*.jar; do unjar "$jar" "$CLASSES"; done
for aar in "$LIBS"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$EXPL/$name
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unjar "$dir/classes.jar" "$CLASSES"; fi
  for jar in "$dir"/libs/*.jar; do unjar "$jar" "$CLASSES"; done
  # the pre-androidx support libraries are there for ARouter's classes only (it was built on them)
  case "$name" in com.android.support_*|android.arch.*) continue;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Debian's framework-res.apk is API 29: resources for API 30 and later (-v30 ... folders) and the
    # uses of android:lStar (API 31) are dropped
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    { grep -rlZ 'android:lStar' "$dir/res" || true; } | xargs -0 -r sed -i -e 's/ android:lStar="[^"]*"//g' -e '/<attr name="android:lStar"\/>/d'
    aapt2 compile --dir "$dir/res" -o "$AAPT/compiled/$name.zip"
    overlays+=(-R "$AAPT/compiled/$name.zip")
  fi
done

tidy "$CLASSES"

# the app's own resources go last: with -R the last definition wins
aapt2 compile --dir "$BASE/src/main/res" -o "$AAPT/compiled/app.zip"
overlays+=(-R "$AAPT/compiled/app.zip")

extra=$(printf '%s\n' ${EXTRA_APP//:/ } "${packages[@]}" | sort -u | paste -sd: -)
assets=()
if [ -d "$BASE/src/main/assets" ]; then assets=(-A "$BASE/src/main/assets"); fi

aapt2 link -I "$FRAMEWORK" --manifest "$MANIFEST" "${overlays[@]}" "${assets[@]}" \
  --auto-add-overlay --java "$GEN" --extra-packages "$extra" \
  -o "$AAPT/resources.ap_"
# androidx.core's compiled code reads R.styleable.ColorStateListItem_android_lStar: android:lStar
# (0x01010647) goes back into that styleable of every R, in id order (after android:alpha)
grep -rl 'int\[\] ColorStateListItem=' "$GEN" | xargs -r sed -i \
  -e '/int\[\] ColorStateListItem=/{n;s/0x010101a5, 0x0101031f, /&0x01010647, /}' \
  -e 's/int ColorStateListItem_alpha=2;/int ColorStateListItem_alpha=3;\n    public static final int ColorStateListItem_android_lStar=2;/' \
  -e 's/int ColorStateListItem_lStar=3;/int ColorStateListItem_lStar=4;/'
echo "aapt2: $(find "$GEN" -name R.java | wc -l) R.java files, $(ls "$LIBS"/*.aar | wc -l) AARs"

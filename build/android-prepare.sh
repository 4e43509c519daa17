#!/bin/bash
# Puts the AARs' classes on the class path and makes R with Debian's aapt (see README).
# $1: Maven's target directory; $2: the framework-res.apk to link against; $3: ASM's class path.
set -euo pipefail
target=$1; framework=$2; asm=$3; base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/test-classes" "$target/aar" "$target/generated-sources/r"
packages=com.zhihu.matisse; resdirs=()
unpack() { # aar, directory its classes go to
  local name; name=$(basename "$1" .aar); local dir="$target/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$1" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/*'
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*'; done
    # aapt does not read the <id name=.../> shorthand
    [ -d "$dir/res" ] && find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
}
for a in "$target"/aars/*.aar; do unpack "$a" "$target/classes"; done
for a in "$target"/test-aars/*.aar; do
  [ -f "$target/aars/$(basename "$a")" ] || unpack "$a" "$target/test-classes"
done
# ARouter's and SmartRefreshLayout's bytecode names the old support library: map it to AndroidX
java -cp "$asm" "$base/build/Jetify.java" "$target/classes"
# framework-res.apk is API 29: a tiny "android" package supplies android:lStar (API 31)
lstar="$target/aar/lstar"
if [ ! -f "$lstar/lstar.apk" ]; then
  mkdir -p "$lstar/res/values"
  printf '<?xml version="1.0" encoding="utf-8"?>\n<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > "$lstar/AndroidManifest.xml"
  printf '<resources>\n<attr name="lStar" format="float"/>\n<public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n' > "$lstar/res/values/attrs.xml"
  aapt package -f -x -M "$lstar/AndroidManifest.xml" -S "$lstar/res" -I "$framework" -F "$lstar/lstar.apk"
fi
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  -A "$base/src/main/assets" \
  "${resdirs[@]}" -I "$framework" -I "$lstar/lstar.apk" -J "$target/generated-sources/r" \
  --extra-packages "$packages" -F "$target/carpooltravel.ap_"

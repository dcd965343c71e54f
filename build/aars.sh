#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied
# to target/aars, puts their classes on the class paths, merges their assets, and runs Debian's
# aapt over src/main/res and every AAR's res to make R.java and target/resources.ap_.
set -eu
t=target
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p $t/aar $t/assets $t/classes $t/test-classes $t/generated-sources/aapt
res=(-S src/main/res)
pkgs=()
for f in $t/aars/main/*.aar $t/aars/test/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  case $f in */test/*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $out; fi
  done
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." $t/assets/; fi
  if [ -d "$d/res" ]; then
    # aapt 10 reads neither <id name=".."/> nor a format on a redeclared android: attr.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    res+=(-S "$d/res")
  fi
  p=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # The first commit holds androidx.lifecycle.process.R itself.
  if [ -s "$d/R.txt" ] && [ "$p" != androidx.lifecycle.process ] && [[ $f != */test/* ]]; then pkgs+=("$p"); fi
done
if [ -d src/main/assets ]; then cp -r src/main/assets/. $t/assets/; fi
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I "$framework" "${res[@]}" -A $t/assets --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $t/generated-sources/aapt -F $t/resources.ap_

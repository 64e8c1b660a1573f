#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (classes onto the class path in target/classes),
# then links the app's resources with theirs through Debian's aapt: R for the app and for every
# library package, and the resources apk that Robolectric loads.
set -euo pipefail
framework=$1
t=target
mkdir -p $t/classes $t/tmp $t/generated $t/generated-sources/r
packages=() resdirs=()
for aar in $t/aar/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes -x 'META-INF/*'
    done
    if [ -d "$d/res" ]; then
      # aapt1 reads no aapt2-era syntax: rewrite it in the unpacked copy.
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/(<attr name="android:[^"]*")[^>]*format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resdirs+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I "$framework" -S src/main/res "${resdirs[@]}" \
  --extra-packages "$extra" -J $t/generated-sources/r -F $t/generated/resources.apk
# aapt1 refuses non-ASCII asset names (the fonts), so the assets go in through jar, stored.
jar uf0M $t/generated/resources.apk -C src/main assets
# The javadoc of the generated R files nearly doubles javac's time.
find $t/generated-sources/r -name R.java -exec perl -0pi -e 's#/\*.*?\*/\n?##gs' {} +

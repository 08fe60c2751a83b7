#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AARs' classes on the class path and packages the
# resources with aapt 1 into target/resources.ap_, with R ids as src/main/java/.../R.java has them.
# Arguments: the compile-scope AARs and the test-scope AARs, each ':'-joined.
set -euo pipefail
cd "$(dirname "$0")/.."
gen=target/generated-sources/r
rm -rf "$gen" target/aar
mkdir -p "$gen" target/aar target/classes target/test-classes
res=()
packages=()
for aar in ${2//:/ }; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    out=target/test-classes
    if [[ ":$1:" == *":$aar:"* ]]; then
        out=target/classes
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        [ -s "$dir/R.txt" ] && packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
done
rm -f target/classes/META-INF/MANIFEST.MF target/test-classes/META-INF/MANIFEST.MF
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J "$gen" -F target/resources.ap_
# aapt 1 needs attr as type 1, where R.java has anim: swap the two in the package and library R.
java tools/SwapTypes.java target/resources.ap_ "$gen"
# The app's R is src/main/java's.
rm "$gen"/com/bradalia/fourteen/defencedaynew2019/R.java

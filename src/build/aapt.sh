#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars (target/test-aars for the
# tests' own), puts their classes in target/classes (target/test-classes), and compiles the
# app's and their resources with Debian's aapt into target/app.ap_ (read by Robolectric) and
# the R classes of the AARs' packages.
set -e
cd "$(dirname "$0")/../.."
rm -rf target/aar target/generated-sources/r
mkdir -p target/aar target/classes target/test-classes target/generated-sources/r
for aar in target/test-aars/*.aar; do
    unzip -qo "$aar" classes.jar -d target/aar/test
    unzip -qo target/aar/test/classes.jar -d target/test-classes -x 'META-INF/*'
done
res=(-S src/main/res)
packages=()
for aar in target/aars/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes -x 'META-INF/*'; fi
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    -F target/app.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
# These packages' R classes are committed under src/main/java.
rm -rf target/generated-sources/r/com/lorrilio target/generated-sources/r/androidx/cardview \
    target/generated-sources/r/androidx/recyclerview

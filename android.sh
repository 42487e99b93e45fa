#!/bin/bash
# Called by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes on the class paths, links the resources with Debian's aapt into
# R classes and target/resources.ap_, and writes Robolectric's test_config.properties.
set -eu
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/aar/x" && mkdir -p "$t/aar/x" "$t/assets" "$t/generated-sources/r" "$t/classes" \
    "$t/test-classes/com/android/tools"
res=() packages=()
for aar in "$t"/aar/test/*.aar; do
    name=$(basename "$aar" .aar) && x=$t/aar/x/$name
    unzip -qo "$aar" -d "$x"
    out=$t/classes
    [ -e "$t/aar/main/$name.aar" ] || out=$t/test-classes
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
        [ ! -e "$jar" ] || unzip -qo "$jar" -d "$out"
    done
    [ "$out" = "$t/classes" ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
    [ -d "$x/res" ] || continue
    # aapt 10 takes neither <id name=".."/> nor a format on a redeclared android: attribute.
    find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" \(name="android:\)#<attr \1#g' \
        -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' {} +
    res+=(-S "$x/res")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -A "$t/assets" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.jetx.getx
EOF

#!/usr/bin/env bash
# Explodes the AAR dependencies, puts their classes on the class paths, makes R with Debian's aapt
# for the app and each library package, and tells Robolectric where the manifest and resources are.
# Called by maven-antrun-plugin at generate-sources: resources.sh <basedir> <target> <framework-res.apk>
set -euo pipefail
base=$1 target=$2 framework=$3
explode() { # <aar folder> <exploded folder> <classes folder>
    mkdir -p "$2" "$3"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir="$2/$(basename "$aar" .aar)"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$3" -x 'META-INF/*'
        done
        if [ -d "$dir/res" ]; then
            # aapt v1 reads neither <id name> items, formats on android: attrs, nor @id/ before its definition
            find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
            find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
        fi
    done
}
explode "$target/aar-files" "$target/aar" "$target/classes"
explode "$target/aar-test-files" "$target/aar-test" "$target/test-classes"

args=() packages=()
for dir in "$target"/aar/*/; do
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        args+=(-S "$dir/res")
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
mkdir -p "$target/generated-sources/r" "$target/aapt"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/aapt/resources.ap_" --extra-packages "$extra"

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/aapt/resources.ap_
android_custom_package=com.dramenex.agent
PROPS

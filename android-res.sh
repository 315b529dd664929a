#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied every AAR,
# transitive ones too, to target/aar/. Needs Debian's aapt, android-framework-res and unzip.
# Usage: sh android-res.sh <more Java packages that get the app's R, colon-separated>
set -e
T=$PWD/target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=; P=${1:-}
for f in $T/aar/*.aar; do
  d=${f%.aar}; rm -rf $d; unzip -qo $f -d $d
  # the AAR's classes go where kotlinc, javac and surefire all look: target/classes
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
  if [ -d $d/res ]; then
    # aapt (v1) lacks aapt2's <id/> shorthand, API 30+ attributes, and AppCompat (not a dependency here)
    find $d/res -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' \
      -e '/android:lStar/d' -e 's/parent="Theme.AppCompat/parent="android:Theme.Material/' {} +
    S="$S -S $d/res"
  fi
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
A=; [ -d src/main/assets ] && A='-A src/main/assets'
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S $A \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} \
  -J $T/generated-sources/r -F $T/resources.ap_
# Robolectric reads the manifest (and its targetSdkVersion) and the resources from these
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $PWD/src/main/AndroidManifest.xml $T/resources.ap_ \
  > $T/test-classes/com/android/tools/test_config.properties

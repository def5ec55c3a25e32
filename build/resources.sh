#!/usr/bin/env bash
# Build step that Maven runs (generate-sources), $1 being the jetifier's classpath: jetifies the AARs
# built on the old support library, unpacks every AAR and puts its classes on the classpath, compiles
# the resources with aapt into R and target/app.ap_, and tells Robolectric where both are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/jetified
mkdir -p $t/aar $t/jetified $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
for f in $t/aars/*.aar; do
  n=$(basename "$f" .aar)
  case $n in io.github.scwang90.*) java -cp "$1" build/Jetify.java "$f" $t/jetified/$n.aar; f=$t/jetified/$n.aar ;; esac
  unzip -qo "$f" -d $t/aar/$n
  for j in $t/aar/$n/classes.jar $t/aar/$n/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $t/classes; fi
  done
done
# aapt v1 reads ids in values files only as <item type="id">.
find $t/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' {} +

res=() packages=()
for d in $t/aar/*; do
  if [ -d $d/res ]; then res+=(-S $d/res); fi
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
  # The first commit holds its own R$drawable for these two packages.
  case $p in ''|com.hjq.permissions|com.scwang.smartrefresh.layout) ;; *) packages+=($p) ;; esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J $t/generated-sources/r -F $t/app.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
javac -nowarn -d $t/classes $(find $t/generated-sources/r -name '*.java')
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/app.ap_" > $t/test-classes/com/android/tools/test_config.properties

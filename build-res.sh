# Unpacks the AARs, makes R and the resource APK with aapt, and writes Robolectric's config.
set -e
cd target; rm -rf aarx gen assets; mkdir -p gen aarx classes/com/android/tools
[ -d ../node_modules/opencc-js ] || (cd .. && npm ci --silent)
S="-S ../src/main/res"; P=
for a in aar/*.aar; do
  d=aarx/${a#aar/}; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
  [ -d $d/res ] && S="$S -S $d/res"
done
find aarx -path '*/res/*.xml' | xargs sed -i -E 's/<id name=/<item type="id" name=/g;s/<attr format="[^"]*" name="android:/<attr name="android:/g;s/"@id\//"@+id\//g'
cp -r ../src/main/assets assets; cp ../node_modules/opencc-js/dist/umd/full.js assets/web/yueqi
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml $S -A assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} -J gen -F res.apk
javac -nowarn -d classes $(find gen -name R.java)
printf 'android_%s\n' merged_manifest=$PWD/../src/main/AndroidManifest.xml resource_apk=$PWD/res.apk \
  merged_assets=$PWD/assets custom_package=com.gallabex.fantijianti > classes/com/android/tools/test_config.properties

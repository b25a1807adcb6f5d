#!/bin/sh
set -e
npm ci
mvn -q dependency:copy-dependencies
cd target
C=../node_modules/@capacitor/android/capacitor/src/main
PKGS=com.getcapacitor.android
for a in dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  PKGS=$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
for r in ../src/main/res $C/res dependency/*/res; do RES="$RES -S $r"; done
sed -i 's/<id name=/<item type="id" name=/' dependency/*/res/values/values.xml
mkdir -p gen
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml $RES -A ../src/main/assets -A $C/assets -I dependency/android-all-*.jar -F app.ap_ -J gen --extra-packages $PKGS
rm -r gen/com/syvaria
javac -d classes -cp "dependency/*:classes" $(find $C/java gen -name '*.java')
cd ..
mvn test "$@"

#!/bin/bash
set -e
C=node_modules/@capacitor/android/capacitor/src/main B=build L=build/target/dependency
rm -rf $B && mkdir -p $B/gen
npm ci -s
printf '<project><modelVersion>4.0.0</modelVersion><groupId>a</groupId><artifactId>a</artifactId><version>1</version><dependencies>%s</dependencies></project>' "$(printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' \
  androidx.appcompat appcompat 1.4.2 aar androidx.coordinatorlayout coordinatorlayout 1.2.0 aar \
  androidx.webkit webkit 1.12.1 aar org.apache.cordova framework 10.1.1 aar \
  org.robolectric robolectric 4.18.1 jar org.robolectric android-all 14-robolectric-10818077 jar junit junit 4.13.2 jar)" > $B/pom.xml
mvn -q -f $B/pom.xml dependency:copy-dependencies
for f in $L/*.aar; do d=${f%.aar}; unzip -q $f -d $d; mv $d/classes.jar $d.jar; done
sed -i 's/<id name=/<item type="id" name=/' $L/*/res/values/values.xml
aapt package --auto-add-overlay -M src/main/AndroidManifest.xml -I $L/android-all-*.jar -F $B/app.apk \
  -S src/main/res -S $C/res $(printf -- '-S %s ' $L/*/res) -A src/main/assets -A $C/assets \
  -m -J $B/gen --custom-package com.getcapacitor.android \
  --extra-packages $(grep -ho 'package="[^"]*' $L/*/AndroidManifest.xml | cut -c10- | paste -sd:)
javac -d $B/classes -cp "$L/*" $(find src $C/java $B/gen -name '*.java')
java -cp "$B/classes:src/test/resources:$L/*" org.junit.runner.JUnitCore com.zenlazo.app.MainActivityTest

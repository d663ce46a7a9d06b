#!/bin/bash -e
# Builds the app and runs its test under Robolectric.
T=target
C=$T/package/capacitor/src/main
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -types jar aar bundle -retrieve "$T/lib/[artifact]-[revision].[ext]"
(cd $T && tar xzf $(npm pack @capacitor/android@6.2.2))
for a in $T/lib/*.aar; do
    d=${a%.aar}
    unzip -qo $a -d $d
    cp $d/classes.jar $d.jar
    P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
for r in $T/lib/*/res $C/res src/main/res; do
    aapt2 compile --dir $r -o $T/$((i++)).zip
done
awk '/class [a-z]+ /{t=$5}/int /{n=$4;if(t=="style")gsub("_",".",n);printf "com.sylarex.apps.app71014:%s/%s = 0x%x\n",t,n,$6}' src/main/java/com/sylarex/apps/app71014/R.java > $T/ids
aapt2 link -I $T/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml $T/*.zip --stable-ids $T/ids -A $C/assets -A src/main/assets -o $T/app.ap_ --java $T/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d $T/classes -cp "$T/lib/*" $(find $C/java $T/gen src -name '*.java')
java -cp "$T/lib/*:$T/classes:src/test/resources" org.junit.runner.JUnitCore com.sylarex.apps.app71014.MainActivityTest

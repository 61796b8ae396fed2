#!/usr/bin/env bash
# Packs src/main/res with Debian's aapt into target/resources.ap_, each id pinned to R.java's value.
set -euo pipefail
rm -rf target/res && mkdir -p target && cp -r src/main/res target/res
{
  echo '<resources>'
  awk '/class [a-z]+ \{/{t=$5} /int /{split($5,a,/[=;]/); print "<public type=\"" t "\" name=\"" a[1] "\" id=\"" a[2] "\"/>"; if (t=="id") print "<item type=\"id\" name=\"" a[1] "\"/>"}' src/main/java/com/belrotec/sdk/R.java
  echo '</resources>'
} > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_

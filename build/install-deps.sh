#!/bin/sh
# Debian 12 (amd64 or arm64): the packages `mvn test` needs besides Maven Central.
set -e
need=""
for p in aapt android-framework-res unzip zip; do
  dpkg -s "$p" >/dev/null 2>&1 || need="$need $p"
done
command -v javac >/dev/null 2>&1 || need="$need openjdk-17-jdk-headless"
command -v mvn >/dev/null 2>&1 || need="$need maven"
if [ -n "$need" ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y --no-install-recommends $need
fi

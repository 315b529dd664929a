#!/bin/sh
# Installs the Debian packages the build needs where missing, then builds and runs the tests.
# Extra arguments go to Maven, e.g. sh test.sh -Dtest=ReplaceFragmentExample -Dsurefire.failIfNoSpecifiedTests=false
set -e
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
    || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq aapt android-framework-res unzip
fi
exec mvn -B test "$@"

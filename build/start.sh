#!/usr/bin/env bash
# Start the app: builds, starts the stand-in server (stubs/localserver) and runs the app from its
# launcher activity under Robolectric (src/test/java/.../AppStart.kt); prints the screen's texts and
# writes target/start/home.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false "$@"

#!/bin/bash
# Builds the MIDlet, starts the stand-in bank server (stubs/) on 127.0.0.1:18765 and runs the
# MIDlet in MicroEmulator with mobilebank.jad. Under Xvfb when there is no display;
# `./run.sh --headless` runs it without a window. The inflation threshold keeps JDK 9+ from
# generating reflection accessor classes, which the emulator's MIDlet class loader cannot load.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q package -DskipTests
javac -d target/stub $(find stubs -name '*.java')
java -cp target/stub stub.BankServer 18765 stubs/bank-data.txt &
SERVER=$!
trap 'kill $SERVER ${XVFB:-} 2>/dev/null' EXIT
M2=${HOME}/.m2/repository/org/microemu
CP=$M2/microemulator/2.0.4/microemulator-2.0.4.jar:$M2/microemu-jsr-120/2.0.3/microemu-jsr-120-2.0.3.jar:target/mobilebank-1.0.jar
MAIN=org.microemu.app.Main
if [ "${1:-}" = "--headless" ]; then
  MAIN=org.microemu.app.Headless
elif [ -z "${DISPLAY:-}" ]; then
  Xvfb :99 -screen 0 1024x768x24 -nolisten tcp & XVFB=$!
  export DISPLAY=:99
  sleep 2
fi
java -Dsun.reflect.inflationThreshold=2147483647 -cp "$CP" $MAIN --logCallLocation false --quit unnamed.Application --propertiesjad mobilebank.jad

#!/bin/sh
# Builds the serial port stand-in for this machine: libserial_port.so (the JNI library that
# me.raid.libserialport.serialport.SerialPort loads) and ptyecho (the tests' pseudo-terminal echo).
# Usage: build.sh OUTDIR   (needs gcc and a JDK; JAVA_HOME, else found from javac)
set -e
out=${1:?usage: build.sh OUTDIR}
here=$(cd "$(dirname "$0")" && pwd)
if [ -z "$JAVA_HOME" ]; then
    JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
mkdir -p "$out"
gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o "$out/libserial_port.so" "$here/serial_port.c"
gcc -O2 -o "$out/ptyecho" "$here/ptyecho.c"

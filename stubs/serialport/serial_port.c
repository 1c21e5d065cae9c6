/*
 * Stand-in for the serial port JNI library libserial_port.so (not in the tree; the device build
 * ships its own). For me.raid.libserialport.serialport.SerialPort on this machine: open() opens
 * the device path read/write (plus the given flags, O_NONBLOCK when asked), sets it raw at the
 * given baud rate and returns it as a FileDescriptor; nativeClose() closes it.
 */
#include <jni.h>
#include <fcntl.h>
#include <termios.h>
#include <unistd.h>

static speed_t to_speed(jint baudrate)
{
    switch (baudrate) {
    case 50: return B50; case 75: return B75; case 110: return B110; case 134: return B134;
    case 150: return B150; case 200: return B200; case 300: return B300; case 600: return B600;
    case 1200: return B1200; case 1800: return B1800; case 2400: return B2400; case 4800: return B4800;
    case 9600: return B9600; case 19200: return B19200; case 38400: return B38400;
    case 57600: return B57600; case 115200: return B115200; case 230400: return B230400;
    case 460800: return B460800; case 500000: return B500000; case 576000: return B576000;
    case 921600: return B921600; case 1000000: return B1000000; case 1152000: return B1152000;
    case 1500000: return B1500000; case 2000000: return B2000000; case 2500000: return B2500000;
    case 3000000: return B3000000; case 3500000: return B3500000; case 4000000: return B4000000;
    default: return (speed_t) -1;
    }
}

JNIEXPORT jobject JNICALL Java_me_raid_libserialport_serialport_SerialPort_open(
        JNIEnv *env, jclass cls, jstring path, jint baudrate, jint flags, jboolean nonBlocking)
{
    speed_t speed = to_speed(baudrate);
    if (speed == (speed_t) -1)
        return NULL;
    const char *device = (*env)->GetStringUTFChars(env, path, NULL);
    int fd = open(device, O_RDWR | O_NOCTTY | flags | (nonBlocking ? O_NONBLOCK : 0));
    (*env)->ReleaseStringUTFChars(env, path, device);
    if (fd == -1)
        return NULL;

    struct termios cfg;
    if (tcgetattr(fd, &cfg) != 0) {
        close(fd);
        return NULL;
    }
    cfmakeraw(&cfg);
    cfsetispeed(&cfg, speed);
    cfsetospeed(&cfg, speed);
    if (tcsetattr(fd, TCSANOW, &cfg) != 0) {
        close(fd);
        return NULL;
    }

    jclass fdClass = (*env)->FindClass(env, "java/io/FileDescriptor");
    jmethodID init = (*env)->GetMethodID(env, fdClass, "<init>", "()V");
    jfieldID fdField = (*env)->GetFieldID(env, fdClass, "fd", "I");
    jobject fileDescriptor = (*env)->NewObject(env, fdClass, init);
    (*env)->SetIntField(env, fileDescriptor, fdField, fd);
    return fileDescriptor;
}

JNIEXPORT void JNICALL Java_me_raid_libserialport_serialport_SerialPort_nativeClose(JNIEnv *env, jobject thiz)
{
    jclass portClass = (*env)->GetObjectClass(env, thiz);
    jfieldID fdObjField = (*env)->GetFieldID(env, portClass, "fileDescriptor", "Ljava/io/FileDescriptor;");
    jobject fileDescriptor = (*env)->GetObjectField(env, thiz, fdObjField);
    jclass fdClass = (*env)->FindClass(env, "java/io/FileDescriptor");
    jfieldID fdField = (*env)->GetFieldID(env, fdClass, "fd", "I");
    jint fd = (*env)->GetIntField(env, fileDescriptor, fdField);
    close(fd);
}

/*
 * Test helper for the serial port stand-in: opens a pseudo-terminal, prints the path of its
 * terminal side on one line, then writes back to that side all it reads, until stdin closes.
 */
#define _XOPEN_SOURCE 600
#include <fcntl.h>
#include <poll.h>
#include <stdio.h>
#include <stdlib.h>
#include <unistd.h>

int main(void)
{
    int master = posix_openpt(O_RDWR | O_NOCTTY);
    if (master == -1 || grantpt(master) != 0 || unlockpt(master) != 0)
        return 1;
    printf("%s\n", ptsname(master));
    fflush(stdout);
    struct pollfd fds[2] = { { master, POLLIN, 0 }, { 0, POLLIN, 0 } };
    char buf[256];
    for (;;) {
        if (poll(fds, 2, -1) < 0)
            return 1;
        if (fds[1].revents)
            return 0;
        if (fds[0].revents & POLLIN) {
            ssize_t n = read(master, buf, sizeof buf);
            if (n > 0)
                write(master, buf, n);
        } else if (fds[0].revents) {
            usleep(10000);
        }
    }
}

// Stand-in for the Connect SDK (served by no registry; the TVs behind it are devices): why a TV
// refused a command or a connection.
package com.connectsdk.service.command;

public class ServiceCommandError extends Exception {
    public ServiceCommandError(String message) {
        super(message);
    }
}

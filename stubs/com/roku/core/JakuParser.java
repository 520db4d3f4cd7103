/*
 * Stand-in for the Roku ECP client library (no registry serves it): turns a reply body into the
 * caller's model.
 */
package com.roku.core;

import java.io.IOException;

public interface JakuParser {

    Object parse(String body) throws IOException;
}

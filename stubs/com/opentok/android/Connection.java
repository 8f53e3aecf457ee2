/*
 * Stand-in for the OpenTok video service (see Session): one party's connection to a session.
 */
package com.opentok.android;

public class Connection {
}

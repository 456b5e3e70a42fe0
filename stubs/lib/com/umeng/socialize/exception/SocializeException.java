/*
 * Stand-in for the Umeng social SDK's SocializeException, which no registry serves: the error type
 * of a failed sign-in (the stand-in cancels rather than fails).
 */
package com.umeng.socialize.exception;

public class SocializeException extends Exception {
}

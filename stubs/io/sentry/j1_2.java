// Stand-in for the error-reporting SDK's level.
package io.sentry;

public enum j1_2 {
    ERROR
}

// Stand-in for the error-reporting SDK's hub.
package io.sentry;

public interface B_2 {
}

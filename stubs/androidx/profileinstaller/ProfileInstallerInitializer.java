// Stand-in for the profile installer's startup initializer.
package androidx.profileinstaller;

/**
 * Empty here, unlike androidx's, which implements the startup Initializer.
 */
public class ProfileInstallerInitializer {
}

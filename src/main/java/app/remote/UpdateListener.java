package app.remote;

import b.a.t3;

/**
 * Declares nothing, so t3.u has no abstract methods left for this class to implement.
 */
public class UpdateListener implements t3.u {
}

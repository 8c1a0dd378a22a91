// Stand-in for MVPArms' com.jess.arms.integration.AppManager. The app's code only has it injected
// (the presenters keep it) and calls none of its members, so the stand-in has none.
package com.jess.arms.integration;

public final class AppManager {
}

/*
 * Collects a snapshot of the app's ad environment each time call runs: two debug flags, the ad
 * config string, whether the process uid is 0 or 1000, the target SDK level, two values from
 * DynamiteModule for the ads dynamite module, and the ad unit id. All of these are read from the
 * ContextSignalProvider given to the constructor and packed into one AdEnvironmentInfo.
 */
package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.concurrent.Callable;

public final class AdEnvironmentCallable implements Callable {
   public final ContextSignalProvider config;

   @Override
   public final Object call() {
      boolean isDebugOnly = wrappers.PackageCheck.forContext(this.config.context).isDebugOnly();
      helpers.Pipeline pipeline = runtime.Engine.instance.pipeline;
      boolean isDebugEnabled = helpers.Pipeline.isDebugEnabled(this.config.context);
      String adConfigString = this.config.adConfig.value;
      int userId = android.os.Process.myUid();
      // True only for uid 0 (root) or 1000 (the Android system uid); any ordinary app uid gives
      // false.
      boolean isSystemUid = (userId == 0 || userId == 1000) ? true : false;
      ApplicationInfo appInfo = this.config.context.getApplicationInfo();
      // A null ApplicationInfo yields target SDK 0 instead of a NullPointerException.
      int targetSdkVersion = (appInfo == null) ? 0 : appInfo.targetSdkVersion;
      Context context = this.config.context;
      String adUnitId = this.config.adUnitId;
      int admobRemoteVersion = DynamiteModule.b(context, "com.google.android.gms.ads.dynamite");
      int admobLocalVersion = DynamiteModule.a(context, "com.google.android.gms.ads.dynamite");
      return new AdEnvironmentInfo(isDebugOnly, isDebugEnabled, adConfigString, isSystemUid, targetSdkVersion, admobRemoteVersion, admobLocalVersion, adUnitId);
   }

   public AdEnvironmentCallable(ContextSignalProvider configHolder) {
      this.config = configHolder;
   }
}

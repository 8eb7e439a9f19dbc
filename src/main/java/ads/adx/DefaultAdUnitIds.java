/*
 * A lazily created, shared resolver whose four methods each ignore their argument and return a
 * fixed id for their ad type.
 */
package ads.adx;

import ads.manager.StringResolver;

public class DefaultAdUnitIds implements StringResolver {
   public static DefaultAdUnitIds instance;

   public static DefaultAdUnitIds getInstance() {
      // Created on the first call; every later call returns the same object.
      if (instance == null) {
         instance = new DefaultAdUnitIds();
      }

      return instance;
   }

   @Override
   public String resolveRewardedId(String unit) {
      return "/6499/example/rewarded";
   }

   @Override
   public String resolveNativeId(String placement) {
      return "/6499/example/native";
   }

   @Override
   public String resolveBannerId(String slot) {
      return "/6499/example/banner";
   }

   @Override
   public String resolveInterstitialId(String key) {
      return "/6499/example/interstitial";
   }
}

/*
 * Derives a velocity by evaluating the wrapped Interpolator2 at the mutable value field, widened
 * to double and narrowed back to float.
 */
package unnamed;

public final class DecayVelocityProvider implements VelocityProvider {
   public final Interpolator2 decay;
   public float value;

   public DecayVelocityProvider(Interpolator2 decay) {
      this.decay = decay;
   }

   @Override
   public float getVelocity() {
      double inputValue = (double)this.value;
      return (float)this.decay.evaluate(inputValue);
   }
}

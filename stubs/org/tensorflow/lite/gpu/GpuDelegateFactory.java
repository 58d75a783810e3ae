// Stand-in for org.tensorflow.lite.gpu.GpuDelegateFactory of tensorflow-lite-gpu-api, which no
// registry reachable here serves (tensorflow-lite-gpu, which is served, extends its Options):
// the GPU delegate's settings that the app sets and that GpuDelegate reads when it is created.
package org.tensorflow.lite.gpu;

public class GpuDelegateFactory {
    public static class Options {
        public static final int INFERENCE_PREFERENCE_FAST_SINGLE_ANSWER = 0;
        public static final int INFERENCE_PREFERENCE_SUSTAINED_SPEED = 1;

        /** The backend the delegate is forced to; UNSET lets it choose. */
        public enum GpuBackend {
            UNSET(0), OPENCL(1), OPENGL(2);

            private final int value;

            GpuBackend(int value) {
                this.value = value;
            }

            public int value() {
                return value;
            }
        }

        private boolean precisionLossAllowed = true;
        private int inferencePreference = INFERENCE_PREFERENCE_FAST_SINGLE_ANSWER;

        public Options setPrecisionLossAllowed(boolean precisionLossAllowed) {
            this.precisionLossAllowed = precisionLossAllowed;
            return this;
        }

        public Options setInferencePreference(int preference) {
            this.inferencePreference = preference;
            return this;
        }

        public boolean isPrecisionLossAllowed() {
            return precisionLossAllowed;
        }

        public boolean areQuantizedModelsAllowed() {
            // Fixed here; the library's Options has setters for this, the backend and
            // serialization.
            return true;
        }

        public int getInferencePreference() {
            return inferencePreference;
        }

        public String getSerializationDir() {
            return null;
        }

        public String getModelToken() {
            return null;
        }

        public GpuBackend getForceBackend() {
            return GpuBackend.UNSET;
        }
    }
}

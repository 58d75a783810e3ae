/*
 * Runs a TensorFlow Lite detection model on bitmaps. initialize() must finish first: it copies the
 * model asset to a cache file and builds the interpreter, trying a GPU delegate, then NNAPI, then
 * plain options. detect() resizes and normalizes the bitmap to the configured square input and
 * runs the interpreter into a buffer shaped by config.outputShape. It then passes that three-level
 * float array to DetectBoxParser. Errors in detect() and initialize() are printed and come back as
 * null or false instead of being thrown.
 */
package pl.brilanex.asystentui.ui.camera_recognition.analyzers

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.tensorflow.lite.DataType
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.gpu.GpuDelegate
import org.tensorflow.lite.nnapi.NnApiDelegate
import org.tensorflow.lite.support.common.ops.NormalizeOp
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.ResizeOp
import pl.brilanex.asystentui.ui.camera_recognition.common.TfliteModelConfig
import pl.brilanex.asystentui.ui.camera_recognition.models.DetectionResult

class TensorflowDetector(private val context: Context,
                         private val config: TfliteModelConfig) {

    /**
     * Set only by initialize(); detect() called earlier reads an uninitialized lateinit, and the
     * exception ends in detect's catch, giving null.
     */
    lateinit var interpreter: Interpreter
    /**
     * Rebuilt on every detect() call before use, so it holds the last call's pipeline.
     */
    lateinit var imageProcessor: ImageProcessor


    fun close() {
        if (::interpreter.isInitialized) {
            interpreter.close()
        }
        println("TensorflowDetector: Interpreter zamknięty.")
    }

    /**
     * Builds one Options object with at most one delegate added. NNAPI is tried only while
     * gpuDelegate is still null, which happens when the GpuDelegate constructor itself threw. If
     * NNAPI fails too, no delegate is added and the model runs on CPU.
     */
    fun createTfLiteInterpreter(modelFile: File): Interpreter {
        val options = Interpreter.Options()

        var gpuDelegate: GpuDelegate? = null; // Definiujemy jawnie na potrzeby cleanupu

        // Próba użycia GPU Delegate
        try {
            // 1. Opcje GPU
            val gpuOptions = GpuDelegate.Options().apply {
                // Lets the GPU delegate compute with reduced float precision for speed.
                setPrecisionLossAllowed(true);
                setInferencePreference(GpuDelegate.Options.INFERENCE_PREFERENCE_FAST_SINGLE_ANSWER) // (int: 0)
            }

            // 2. Utwórz delegata
            gpuDelegate = GpuDelegate(gpuOptions);

            // 3. Dodaj do opcji
            options.addDelegate(gpuDelegate);

            println("Używam GPU Delegate (manualna konfiguracja).");
        } catch (e: Exception) {
            println("Błąd ładowania GPU Delegate, próbuję NNAPI. ${e.message}");
            e.printStackTrace(); // Logujemy, co dokładnie poszło nie tak

            // Cleanup w przypadku błędu
            gpuDelegate?.close();
        }

        // Alternatywa NNAPI
        if (gpuDelegate == null) {
            var nnApiDelegate: NnApiDelegate? = null
            try {
                nnApiDelegate = NnApiDelegate();
                options.addDelegate(nnApiDelegate);
                println("Używam NNAPI Delegate.");
            } catch (e: Exception) {
                println("Błąd ładowania NNAPI Delegate, używam CPU. ${e.message}");
                e.printStackTrace();
                nnApiDelegate?.close();
            }
        }

        // If building with the chosen delegate throws, a second interpreter is built with default
        // options and no delegate; only the GPU delegate is closed here.
        return try {
            Interpreter(modelFile, options)
        } catch (e: Exception) {
            println("Błąd tworzenia interpretera z delegatem, używam CPU. ${e.message}");
            e.printStackTrace();
            gpuDelegate?.close();
            Interpreter(modelFile, Interpreter.Options())
        }
    }

    /**
     * Przetwarza obraz i wykonuje detekcję na obiekcie
     */
    suspend fun detect(bitmap: Bitmap): DetectionResult? = withContext(Dispatchers.Default) {
        try {

            // Side of the square model input, also given to the parser so boxes are scaled back to
            // the bitmap's size.
            val frameSize = config.inputSize;

            val tensorImage = TensorImage(DataType.FLOAT32).apply { load(bitmap) };

            // The bitmap is stretched to frameSize × frameSize with bilinear sampling, ignoring
            // aspect ratio. Each channel becomes (value − 0) / 255, so 0..255 maps to 0..1; for
            // example, 128 becomes about 0.502.
            imageProcessor = ImageProcessor.Builder().add(ResizeOp(frameSize, frameSize, ResizeOp.ResizeMethod.BILINEAR)).add(NormalizeOp(0f, 255f)).build();

            // Przetwarzanie obrazu
            val processedTensorImage = imageProcessor.process(tensorImage)

            // Dynamiczne tworzenie bufora na podstawie `outputShape`
            val outputBuffer = config.outputShape.createBuffer()

            // Przygotowanie wejścia Interpreter.run()
            val input = processedTensorImage.buffer

            // Uruchomienie interpretera
            interpreter.run(input, outputBuffer);

            // Only a non-empty array whose first element is a non-empty array of FloatArray goes
            // to the parser, and the parser's result returns from withContext directly. A buffer
            // from createBuffer fails this only when dim1 or dim2 is zero, which leaves null.
            val detectionResult = if (outputBuffer is Array<*> && outputBuffer.isNotEmpty() && outputBuffer[0] is Array<*> && (outputBuffer[0] as Array<*>).isNotEmpty() && (outputBuffer[0] as Array<*>)[0] is FloatArray) {

                // Boxes are kept above config.minConfidence and scaled from the frameSize square
                // to the bitmap.
                return@withContext DetectBoxParser.parse(outputBuffer,
                    bitmap.width,
                    bitmap.height,
                    config.minConfidence,
                    frameSize = frameSize.toFloat());
            } else {
                println("TensorflowDetector: Otrzymano nieznany format danych wyjściowych, nie można przetworzyć.")

                null
            }

            return@withContext detectionResult;
        } catch (e: Exception) {
            println("Błąd detekcji: ${e.message}")
            e.printStackTrace()
            return@withContext null
        }
    }

    /**
     * The interpreter is built from a File, so the asset is copied into cacheDir/cacheDirName. An
     * existing non-empty copy is reused without comparing contents. An IOException while opening
     * or copying returns null.
     */
    fun getFileFromAssets(
        context: Context, assetFileName: String, cacheDirName: String = "models" // Opcjonalna nazwa podfolderu w cache
    ): File? {
        val cacheDir = File(context.cacheDir, cacheDirName);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        val outputFile = File(cacheDir, assetFileName)

        // Jeśli plik już istnieje w cache, zwróć go
        if (outputFile.exists() && outputFile.length() > 0) {
            return outputFile
        }

        return try {
            context.assets.open(assetFileName).use { inputStream ->
                FileOutputStream(outputFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            outputFile
        } catch (e: IOException) {
            e.printStackTrace()
            println("Błąd kopiowania pliku $assetFileName z assets: ${e.message}")
            null
        }
    }

    /**
     * Runs on the IO dispatcher for the file copy; true means the interpreter is set, false that
     * the copy failed or interpreter creation threw.
     */
    suspend fun initialize(): Boolean = withContext(Dispatchers.IO) {
        try {
            val modelFile = getFileFromAssets(context, config.model.modelName);

            if (modelFile == null) {
                // Obsługa błędu kopiowania pliku
                println("Błąd: Nie udało się skopiować pliku modelu z assets.")
                return@withContext false
            }

            // Przekazanie gotowego pliku do Interpretera
            interpreter = createTfLiteInterpreter(modelFile)

            true
        } catch (e: Exception) {
            println("Błąd inicjalizacji modelu TFLite: ${e.message}")
            e.printStackTrace()
            false
        }
    }
}

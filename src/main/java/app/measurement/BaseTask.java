package app.measurement;

/**
 * A measurement task that reports to its sink unless it is to be skipped.
 */
public abstract class BaseTask {

    public final MeasurementSink sink;

    public BaseTask(MeasurementSink sink) {
        this.sink = sink;
    }

    /**
     * True when the task must not report to its sink.
     */
    public abstract boolean shouldSkip();
}

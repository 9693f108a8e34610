package app.text;

/**
 * Decides whether a range of text reads right to left.
 */
public interface TextDirectionHeuristic {
    /**
     * start and length select the range within text, and the answer covers only that range.
     */
    boolean isRtlText(CharSequence text, int start, int length);
}

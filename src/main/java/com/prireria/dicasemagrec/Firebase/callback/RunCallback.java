/*
 * Outcome of RunLoader.loadRuns: onRunsLoaded with the parsed runs, or onTimeout after ten seconds
 * without any.
 */
package com.prireria.dicasemagrec.Firebase.callback;

import com.prireria.dicasemagrec.Firebase.Entidades.Run;

import java.util.List;

public interface RunCallback {
    void onRunsLoaded(List<Run> runs);
    void onTimeout();
}

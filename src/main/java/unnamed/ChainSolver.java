/*
 * Computes offset bounds over a graph of solver nodes grouped into layout runs. solveMin and
 * solveMax recurse depth-first through a node's targets, adding each child's margin to the offset
 * and taking the minimum or maximum. Reaching a run's end node (for min) or start node (for max)
 * also brings in the run's wrap dimension through the opposite node.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainSolver {
    public ArrayList nodes;
    public LayoutRun anchor;

    // Smallest offset reachable from this node through the nodes that depend on it.
    public static long solveMin(final SolverNode node, final long n) {
        final LayoutRun run = node.run;
        final ArrayList<Visitable> targets = node.targets;
        // A node in a ReferenceRun returns the offset unchanged, which ends the recursion on that
        // path.
        if (run instanceof ReferenceRun) {
            return n;
        }
        final int size = targets.size();
        long solveMin = n;
        int i = 0;
        while (i < size) {
            final Visitable visitable = targets.get(i);
            long max = solveMin;
            if (visitable instanceof SolverNode) {
                final SolverNode child = (SolverNode)visitable;
                max = solveMin;
                // Only SolverNode targets in a different run are followed; same-run targets and
                // other Visitable entries leave the running minimum as it is.
                if (child.run != run) {
                    max = Math.min(solveMin, solveMin(child, n + child.margin));
                }
            }
            ++i;
            solveMin = max;
        }
        final SolverNode endNode = run.endNode;
        final SolverNode startNode = run.startNode;
        // Example: n = 100, wrapDimension 40, start margin 5. The result is min(solveMin so far,
        // solveMin(startNode, 60), 55), so it is at most 55.
        if (node == endNode) {
            final long wrapDimension = run.getWrapDimension();
            return Math.min(Math.min((long)solveMin, solveMin(startNode, n - wrapDimension)), n - wrapDimension - startNode.margin);
        }
        return solveMin;
    }

    // Largest offset reachable from this node through the nodes that depend on it.
    public static long solveMax(final SolverNode node, final long n) {
        final LayoutRun run = node.run;
        final ArrayList<Visitable> targets = node.targets;
        if (run instanceof ReferenceRun) {
            return n;
        }
        final int size = targets.size();
        long solveMax = n;
        int i = 0;
        while (i < size) {
            final Visitable visitable = targets.get(i);
            long max = solveMax;
            if (visitable instanceof SolverNode) {
                final SolverNode child = (SolverNode)visitable;
                max = solveMax;
                if (child.run != run) {
                    max = Math.max(solveMax, solveMax(child, n + child.margin));
                }
            }
            ++i;
            solveMax = max;
        }
        final SolverNode startNode = run.startNode;
        final SolverNode endNode = run.endNode;
        // Example: n = 0, wrapDimension 40, end margin 5. The result is max(0, solveMax(endNode,
        // 40), 35), so it is at least 40.
        if (node == startNode) {
            final long wrapDimension = run.getWrapDimension();
            return Math.max(Math.max((long)solveMax, solveMax(endNode, n + wrapDimension)), n + wrapDimension - endNode.margin);
        }
        return solveMax;
    }
}

/*
 * Adds up wall-clock time over start/stop intervals: start returns false if already running, stop
 * adds the current interval, and reset clears the total.
 */
package unnamed;

public class Stopwatch {

    private long startTime;
    private long elapsedMillis = 0;
    private boolean running = false;

    private String name;

    public Stopwatch(String name){
        this.name = name;
    }

    public boolean start(){
        if(!running){
            running = true;
            startTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    public void stop(){
        long now = System.currentTimeMillis();

        if(running){
            long diffMillis = now - startTime;
            elapsedMillis = elapsedMillis + diffMillis;
            running = false;
        }
    }

    public void reset(){
        elapsedMillis = 0;
        running = false;
    }

    /**
     * Counts only finished intervals, so a running interval is left out, and it truncates; 2999 ms
     * gives 2.
     */
    public int elapsedSeconds(){
        return (int)(elapsedMillis / 1000);
    }
}

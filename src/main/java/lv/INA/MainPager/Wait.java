package lv.INA.MainPager;

public class Wait {
	
	
	/** Delay in seconds used by the waiting thread */
	static int delayInSec = 0;
	
	Thread waitingThread;
	/** Static flag whether the wait is still running */
	static volatile boolean aWaiting  = false;
	
	
	/** Method "oneSec" delays the calling method for one second */
	public static void oneSec(){
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/** Method "manySec" delays the calling method for number of second 
	 * @param s : delay in seconds
	 */
	public static void manySec(long s){
		try {
			Thread.sleep(1000*s);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Method "getWaitingFlag" starts a thread that keeps the WaitingFlag set for "delay" amount of seconds
	 * @param delay : delay amount if seconds
	 * @return : Status of WaitingFlag
	 */
	public static boolean getWaitingFlag(int delay){
		delayInSec = delay;
		// A delay of 0 is raised to 1, so a started wait always lasts at least one second.
		if (delay==0){
			delayInSec = 1;
		}
		// A call made while a wait is running starts no thread and returns true; its delay is
		// stored but does not lengthen the sleep already begun.
		if (aWaiting==false){
			Runnable WaitingFlag = new Runnable(){
				@Override
				public void run() {
					try {
						Thread.sleep(delayInSec*1000);
						aWaiting   = false;
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			};
			// set before the thread starts, so this call already returns it
			aWaiting  = true;
			Thread waitingThread = new Thread(null, WaitingFlag,"WaitingFlag");
			waitingThread.start();
		}
		return aWaiting ;
	}
	
	/**
	 * Method "getWaitingFlag" returns status of WaitingFlag
	 * @return : Status of WaitingFlag
	 */
	public static boolean getWaitingFlag(){
		return aWaiting;
	}

}

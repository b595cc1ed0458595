package adapter;

//song time formatting and progress conversion
public class Utilities {
	 /**
     * Function to convert milliseconds time to Timer Format
     * Hours:Minutes:Seconds
     * */
    public String milliSecondsToTimer(long milliseconds){
        String finalTimerString = "";
        String secondsString = "";
 
        // Convert total duration into time
           int hours = (int)( milliseconds / (1000*60*60));
           int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
           int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
           // Add hours if there
           if(hours > 0){
               finalTimerString = hours + ":";
           }
 
           // Prepending 0 to seconds if it is one digit
           
           if(seconds < 10){
               secondsString = "0" + seconds;
           }else{
               secondsString = "" + seconds;}
           // Minutes are padded only after hours: 3,725,000 ms gives "1:02:05" and 125,000 ms gives "2:05".
           finalTimerString = finalTimerString + (hours > 0 && minutes < 10 ? "0" : "") + minutes + ":" + secondsString;
 
        // return timer string
        return finalTimerString;
    }
    public int getProgressPercentage(long currentDuration, long totalDuration){
        Double percentage = (double) 0;
 
        // Both values are cut to whole seconds first: 90,500 of 180,000 ms gives 90/180, which is
        // 50. A total under 1000 ms makes the divisor 0, and intValue then gives 0 (NaN) or
        // Integer.MAX_VALUE.
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);
 
        // calculating percentage
        percentage =(((double)currentSeconds / totalSeconds) * 100);
 
        // return percentage
        return percentage.intValue();
    }
    public int progressToTimer(int progress, int totalDuration) {
        int currentDuration = 0;
        // Works in whole seconds: progress 50 of 180,500 ms gives 90 s, returned as 90,000 ms.
        totalDuration = totalDuration / 1000;
        currentDuration = (int) ((((double)progress / 100) * totalDuration));
 
        // return current duration in milliseconds
        return currentDuration * 1000;
    }
}

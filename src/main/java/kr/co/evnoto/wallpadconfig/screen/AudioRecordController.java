package kr.co.evnoto.wallpadconfig.screen;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.util.Log;

import com.util.LogUtil;

import java.io.File;

import kr.co.evnoto.wallpadconfig.MainActivity;

/**
 * @class public class AudioRecordController
 * @brief 녹음/재생 컨트롤러 클래스
 * @remark 마이크로 입력된 음성을 변조 처리한 뒤 바로 재생한다.
 *
 */
public class AudioRecordController
{
    private static final String TAG = "AudioRecordController";

    private AudioRecord mAudioRecord = null;        // 녹음
    private AudioTrack mAudioTrack = null;            // 재생

    private boolean isRecording = false;        // 녹음 사용 여부
    private final int FREQUENCY = 11025;        // Hertz
    private final int CUSTOM_FREQ_SOAP = 1;
    private final int OUT_FREQUENCY = 11025;    // Hertz
    private final int  AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private Context mContext;                    // 여기서는 필요 없긴 한데...

    private String mRecordingDir = null;        // 녹음 파일 폴더

    private String mRecordingFilePath = null;    // 녹음 파일 경로
    private File mRecordingFile = null;            // 녹음 파일

    /**
     * @fn public AudioRecordController(Context context, String recordingDir, String fileName)
     * @brief AudioRecordController 클래스 생성자
     * @remark 이용하고자 하는 액티비티에서 호출
     *
     * @param context context 이용하고자 하는 액티비티
     * @param recordingDir String 녹음 파일이 위치할 폴더 경로
     * @param fileName String 녹음 파일 이름
     *
     * @return 없음
     */
    public AudioRecordController(Context context, String recordingDir, String fileName)
    {
        // Exceptions are logged and not rethrown, so the caller always gets an instance. Its audio
        // fields stay null if creating them failed.
        try
        {
            mContext = context;

            // 녹음 파일 경로 설정
            mRecordingDir = recordingDir;
            // This is plain string concatenation, so recordingDir must end with a separator. For
            // example, "/rec/" + "a.pcm" gives "/rec/a.pcm", but "/rec" + "a.pcm" gives
            // "/reca.pcm".
            mRecordingFilePath = mRecordingDir + fileName;

            // audio record 컨트롤 초기화
            initAudioRecordControls();

            File directory = new File(mRecordingDir);
          if (!directory.exists()) {
            directory.mkdirs();
          }
        }
        catch(RuntimeException e1)
        {
            LogUtil.errorLogInfo("", TAG, e1);
        }
        catch(Exception e2)
        {
            Log.e(TAG, "[Exception] AudioRecordController(Context context, String recordingDir, String recordingFileDir)");
            LogUtil.errorLogInfo("", TAG, e2);
        }
    }

    /**
     * @release void initAudioRecordControls()
     * @brief audio record 컨트롤 초기화
     * @remark 객체 생성자에서 호출
     *
     * @param void 없음
     *
     * @return void 없음
     */
    private void initAudioRecordControls()
    {
        try
        {
            // 입/출력 샘플링 주파수와 채널(스테레오)은 동일하게 맞춘다.

            int nMinBufferSize = 0;
            nMinBufferSize = AudioRecord.getMinBufferSize(FREQUENCY, AudioFormat.CHANNEL_IN_STEREO , AUDIO_ENCODING );
            // Input and output share 11025 Hz, stereo and 16-bit PCM, so samples read from the mic
            // can be written to the track in the same layout. Each object gets the platform
            // minimum buffer size for that format.
            mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, FREQUENCY, AudioFormat.CHANNEL_IN_STEREO , AUDIO_ENCODING , nMinBufferSize);

            int nPlayerBufferSize = 0;
            nPlayerBufferSize = AudioTrack.getMinBufferSize(OUT_FREQUENCY, AudioFormat.CHANNEL_OUT_STEREO, AUDIO_ENCODING);
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, OUT_FREQUENCY, AudioFormat.CHANNEL_OUT_STEREO, AUDIO_ENCODING, nPlayerBufferSize, AudioTrack.MODE_STREAM);
        }
        catch(RuntimeException e1)
        {
            LogUtil.errorLogInfo("", TAG, e1);
        }
        catch(Exception e2)
        {
            Log.e(TAG, "[Exception] initAudioRecordControls()");
            LogUtil.errorLogInfo("", TAG, e2);
        }
    }

    /**
     * @brief void releaseAudioRecordControls()
     * @remark 녹음/재생 리소스를 해제한다.
     *
     * @param void 없음
     *
     * @return void 없음
     */
    public void releaseAudioRecordControls()
    {
        try
        {
            // mAudioRecord
            Log.d(TAG, "[releaseAudioRecordControls]");
            // Each object is stopped before release. The fields still refer to the released
            // instances afterwards.
            if(mAudioRecord != null)
            {
                // AudioRecord 인터페이스 중지
                mAudioRecord.stop();
                // AudioRecord 인스턴스 해제
                mAudioRecord.release();
            }
            else
            {
                Log.w(TAG, "[releaseAudioRecordControls] mAudioRecord is null!!");
            }

            // mAudioTrack
            if(mAudioTrack != null)
            {
                // AudioTrack 인터페이스 일시 중지
                mAudioTrack.pause();
                // AudioTrack 인터페이스 중지
                mAudioTrack.stop();
                // 버퍼 비우기
                mAudioTrack.flush();
                // AudioTrack 인스턴스 해체
                mAudioTrack.release();
            }
            else
            {
                Log.w(TAG, "[releaseAudioRecordControls] mAudioTrack is null!!");
            }
        }
        catch(RuntimeException e1)
        {
            LogUtil.errorLogInfo("", TAG, e1);
        }
        catch(Exception e2)
        {
            Log.e(TAG, "[Exception] releaseAudioRecordControls()");
            LogUtil.errorLogInfo("", TAG, e2);
        }
    }

    /**
     * @fn void recordAndPlayStart()
     * @brief 음성 녹음 시작
     *
     * @param void 없음
     *
     * @return void 없음
     */
    public void recordAndPlayStart()
    {
        try
        {
            Log.d(TAG, "[recordAndPlayStart] isRecording [" + isRecording + "]");

            // A second start call while a session runs does nothing, so it cannot start another
            // reading thread.
            if(isRecording == false)
            {
                // 녹음 시작
                isRecording = true;

                // 기존 녹음 파일이 있으면 삭제
                mRecordingFile = new File(mRecordingFilePath);

                if(mRecordingFile.exists())
                {
                    FileDelete(mRecordingFile);
                }

                // 녹음 데이터를 변조 처리 후 재생하는 스레드
                Thread recordingThread = new Thread() {
                    public void run() {
                        // 1024 shorts hold 512 interleaved stereo frames, about 46 ms of sound at
                        // 11025 Hz (512 / 11025 ≈ 0.046 s).
                        int nBufferSize = 1024;
                        short[] shortBuffer = new short[nBufferSize]; // 녹음 버퍼

                        int nReadRecordData = 0;

                        // The loop checks isRecording on each pass. recordAndPlayStop clears it,
                        // so the thread ends after finishing its current read and write.
                        while (isRecording)
                        {
                            // 사운드 데이터 읽기
                            nReadRecordData = mAudioRecord.read(shortBuffer, 0, nBufferSize);

                            // 음성 변조 처리
                            Log.d(TAG, "[recordAndPlayStart] nCurrentDegree [" + PopupReliefCallPreset.nCurrentDegree + "]");
                            short[] vrSounds = MainActivity.mReliefCallIF.VRSoftProcessWithDegree(PopupReliefCallPreset.nCurrentDegree + 2, shortBuffer);
                            // 음성 재생
                            mAudioTrack.write(vrSounds, 0, nReadRecordData);
                        }
                    }
                };

                // 레코딩 스레드 생성
                recordingThread.start();
                // 연속으로 사운드 데이터를 기록하기 시작합니다.
                mAudioRecord.startRecording();
                // 연속으로 사운드 데이터를 재생 시작합니다.
                mAudioTrack.play();

            }
        }
        catch(RuntimeException e1)
        {
            isRecording = false;
            LogUtil.errorLogInfo("", TAG, e1);
        }
        catch(Exception e2)
        {
            isRecording = false;
            Log.e(TAG, "[Exception] recordAndPlayStart()");
            LogUtil.errorLogInfo("", TAG, e2);
        }
    }

    /**
     * @fn void recordAndPlayStop()
     * @brief 음성 녹음 중지
     *
     * @param void 없음
     *
     * @return void 없음
     */
    public void recordAndPlayStop()
    {
        try
        {
            Log.d(TAG, "[recordAndPlayStop] isRecording [" + isRecording + "]");

            if (isRecording) {

                // The flag is cleared before stopping so the loop can end. The track is paused,
                // not stopped, so a later start can call play again.
                isRecording = false;

                // 녹음 중단
                mAudioRecord.stop();

                // 음성 재생 일시정지
                mAudioTrack.pause();
            }
        }
        catch(RuntimeException e1)
        {
            LogUtil.errorLogInfo("", TAG, e1);
        }
        catch(Exception e2)
        {
            Log.e(TAG, "[Exception] recordAndPlayStop()");
            LogUtil.errorLogInfo("", TAG, e2);
        }
    }
    /**
     * @brief File 삭제 Synchronized
     *
     * @param File file - 삭제할 파일
     */
    synchronized private void FileDelete( File file ){

        if(file != null)
        {
            if(file.exists()){
                file.delete();
            }
        }
    }
}

/*
 * Runs as a launch screen that reads asset listings and article titles off the main thread, then
 * opens ScrollingActivity with them. A HandlerThread runs loadData, which lists the img and html
 * asset folders and calls getList. getList parses every HTML file on a thread pool and keeps the
 * text of each file's last h2. The bundle carries "data" for titles and "imgs" and "names" for the
 * file lists, and is passed back to the UI thread, where this activity starts the next one and
 * finishes.
 */
package com.lorrilio.moajanatwasfatappgold;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class SplashActivity extends AppCompatActivity {

    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_splash );

        HandlerThread handlerThread = new HandlerThread("data_fetch");
        handlerThread.start();
        // Bound to the worker thread's looper, so the posted work runs off the main thread.
        handler = new Handler( handlerThread.getLooper() );
        handler.post(()  -> {
            Bundle bundle = loadData();

            // Starting the next activity must happen on the UI thread, hence the hop back.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, ScrollingActivity.class);
                    intent.putExtras( bundle);
                    startActivity( intent );
                    finish();
                }
            });
        });
    }

    private Bundle loadData() {
        ArrayList<String> titles = new ArrayList<>();
        // Empty arrays, so the bundle still gets both keys if listing throws.
        String[] imgs= new String[0]; String[] names= new String[0];
        try {
            imgs = getApplicationContext().getAssets().list("img");
            names = getApplicationContext().getAssets().list("html");
            // If any call here throws, the later values keep their defaults and titles may stay
            // empty.
            titles.addAll( getList() );
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList( "data", titles );
        bundle.putStringArray( "imgs",  imgs );
        bundle.putStringArray( "names",  names);

        return  bundle;
    }

    public  ArrayList<String> getList() {

        ArrayList<String> result = new ArrayList<>();
        try {
            String[] fileNames = getAssets().list("html");
            // One thread per available processor.
            ExecutorService executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
            List<Future<String>> futures = new ArrayList<>();

            for (String fileName : fileNames) {
                String filePath = "html/" + fileName;
                Future<String> future = executorService.submit(() -> parseHtmlFile(filePath));
                futures.add(future);
            }

            // Futures are read in submission order, so results follow the listing order even
            // though parses finish in any order; get blocks until each one is done.
            for (Future<String> future : futures) {
                String extractedText = future.get();
                result.add(extractedText);
            }

            executorService.shutdown(); // Shutdown the thread pool when done
        } catch (IOException | InterruptedException | ExecutionException e) {
            // On failure, the titles added so far are still returned.
            e.getMessage();
        }

        return result;
    }

    private String parseHtmlFile(String filePath) {
        String title="";
        try (InputStream inputStream = getAssets().open(filePath)) {
            Document doc = Jsoup.parse(inputStream, "UTF-8", "");
            // Each h2 overwrites title, so the last one wins; a file with no h2 yields an empty
            // string.
            for (Element el : doc.select("h2")) {
                title=el.text();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return title;
    }

}

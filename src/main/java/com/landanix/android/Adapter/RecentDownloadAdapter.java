/*
 * Adapter for a RecyclerView list of downloaded files held as ModelRecentDownlaod items. Each row
 * shows the name, a relative time, the size in KB and a thumbnail, which is either the first video
 * frame or the file's image. Rows are inflated into Viewholder, whose constructor binds the views
 * and styles the round thumbnail and the delete icon. bindViewHolder stores the model in the tags
 * of the thumbnail, name and delete views, and the click handlers read those tags, so a row must
 * be bound before it is clicked. Deleting either removes the file or moves it under FOLDER_PATH,
 * then removes the model from the shared items list and notifies the removal.
 */
package com.landanix.android.Adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landanix.android.AppUtils.FrameInterface;
import com.landanix.android.AppUtils.ModelRecentDownlaod;
import com.landanix.android.AppUtils.Utils;
import com.landanix.android.PhotoZoomActivity;
import com.landanix.android.PlayerActivityPopUp;
import com.landanix.android.R;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RecentDownloadAdapter extends RecyclerView.Adapter implements Utils {
    /**
     * Used to load thumbnails, read resources, show the delete dialog and start activities.
     */
    Activity activity;
    /**
     * Stored as passed in, so a removal made in the delete dialog also changes the caller's list.
     * Every entry is cast to ModelRecentDownlaod when a row is bound or clicked.
     */
    public ArrayList items;
    /**
     * Points to this adapter; the holder's dialog callbacks use it to call notifyItemRemoved.
     */
    RecentDownloadAdapter self;

    public RecentDownloadAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.self = this;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed on but not used, so every row uses the same layout.
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Reports the frame at time 0 only when the player reports a positive duration, and onError
     * when the player cannot open the file. Otherwise neither callback fires and the thumbnail
     * keeps what it showed before. Only IllegalArgumentException is turned into onError; other
     * exceptions reach the caller. The retriever and the player are released either way.
     */
    public void loadVideoThumbnail(Activity activity, String videopath, FrameInterface frameInterface) {
        MediaMetadataRetriever metaRetriver = new MediaMetadataRetriever();
        MediaPlayer mp = null;
        try {
            File videoFile = new File(videopath);
            Uri uri = Uri.parse(videoFile.toString());
            // setDataSource throws IllegalArgumentException for a path it cannot open, which the
            // catch below turns into onError.
            metaRetriver.setDataSource(videoFile.getAbsolutePath());
            mp = MediaPlayer.create(activity.getBaseContext(), uri);
            long millis = 0;
            // create returns null for a file the player cannot open.
            if (mp == null) {
                frameInterface.onError("cannot open " + videopath);
            } else if (millis < mp.getDuration()) {
                // OPTION_CLOSEST asks for the frame nearest to time 0, not only the nearest sync
                // frame.
                Bitmap frame = metaRetriver.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
                frameInterface.onFrameLoaded(frame);
            }

        } catch (IllegalArgumentException ex) {
            frameInterface.onError(ex.getMessage());
            ex.printStackTrace();
        } finally {
            if (mp != null) mp.release();
            try {
                // The catch is required because release is declared to throw IOException.
                metaRetriver.release();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns Viewholder.
        bindViewHolder((Viewholder) holder, position);
    }

    public void bindViewHolder(final Viewholder viewholder, final int position) {
        try {
            // Any exception below is only logged. Name, time, size and tags come first, so a
            // failed thumbnail leaves only the picture from the previous binding.
            final ModelRecentDownlaod model = (ModelRecentDownlaod) items.get(position);
            //setting file name
            viewholder.file_name.setText(model.getFileName());


            //Printing TIme
            Date date = model.getDate();
            Log.v("message", "time " + timeAgo(date));
            viewholder.time.setText(timeAgo(date) + "");

            // Size of the file
            viewholder.size.setText(model.getSize() + " KB");
            // These tags are the only way PlayVideo and deleteFile learn which model was clicked.
            viewholder.downDElete.setTag(model);
            viewholder.profile_image.setTag(model);
            viewholder.file_name.setTag(model);
            // setting thumbnail
            if (model.getType() == "VIDEO") {
                loadVideoThumbnail(activity, model.getPath(), new FrameInterface() {
                    @Override
                    public void onFrameLoaded(Bitmap bitmap) {
                        viewholder.profile_image.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(String error) {
                        viewholder.profile_image.setImageURI(Uri.parse("res:///" + R.drawable.video_thumbnail));
                    }
                });
            } else {
                File imgFile = new File(model.getPath());
                Uri uri = Uri.parse("file://" + imgFile.toString());

                viewholder.profile_image.setImageURI(uri);
            }
            viewholder.rowClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Moves the file into the FOLDER_PATH folder from Utils under the name to, and returns
     * renameTo's result, which is false when the move fails. For example, to "delInstaclip.mp4"
     * becomes FOLDER_PATH + "delInstaclip.mp4".
     */
    public boolean renameFile(String from, String to) {
        File file = new File(from);
        return file.renameTo(new File(FOLDER_PATH + to));
    }

    public Viewholder inflateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.downlaodlistupperlayer, viewGroup, false);
        return new Viewholder(this, v);
    }

    /**
     * timeAgo formats a date with this pattern and relativeDay parses the result back, so both
     * sides use the same zone and the round trip keeps the instant. The 'Z' in the pattern is a
     * literal letter, not a zone.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    /**
     * Largest day count still shown as relative text. It is a mutable static, so a change affects
     * every caller.
     */
    public static int dayLimit = 6;

    /**
     * Returns dateString unchanged if it cannot be parsed or lies more than dayLimit days back.
     */
    public static String relativeDay(String dateString) {
        long days = 0;
        String text = dateString;

        try {
            Date past = dateFormat.parse(dateString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(past);
            Date now = Calendar.getInstance().getTime();
            long diff = now.getTime() - past.getTime();
            // Integer division keeps whole days only. For example, 3.5 days is 302,400,000 ms,
            // which gives 3 and the text "3 days ago".
            days = diff / (1000 * 60 * 60 * 24);
            if (days <= dayLimit && days >= 0) {
                if (days == 0) {
                    // The leading space in " Today" and " Yesterday" ends up in the displayed
                    // text.
                    text = " Today";
                } else if (days == 1) {
                    text = " Yesterday";
                } else {
                    text = days + (days > 1 ? " days ago" : " day ago");
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return text;
    }

    /**
     * Future dates are clamped to zero. Under 24 hours the text is seconds, minutes or hours; from
     * 24 hours on it is whole days, up to dayLimit days, and the date after that.
     */
    public static String timeAgo(Date past) {
        long days = 0, hours = 0, minutes = 0, seconds = 0;
        String text = "";

        long duration = System.currentTimeMillis() - past.getTime();
        // A date in the future therefore reads as "0 second ago".
        if (duration < 0) duration = 0;

        // The limit is 86,400,000 ms, one day.
        if (duration < 1000 * 60 * 60 * 24) {
            // The long division already truncates before the float cast, so rounding changes
            // nothing. For example, 5,400,000 ms (1.5 h) gives 1 and "1 hour ago".
            hours = Math.round((float) (duration / (1000 * 60 * 60)));
            if (hours < 1) {
                // For example, 90,000 ms gives 0 hours and 1 minute, which produces "1 minute
                // ago". 30,000 ms gives 0 minutes and falls through to "30 seconds ago".
                minutes = Math.round(duration / (1000 * 60));
                if (minutes < 1) {
                    seconds = Math.round(duration / (1000));
                    text = seconds + (seconds > 1 ? " seconds ago" : " second ago");
                } else {
                    text = (minutes < 2) ? "1 minute ago" : minutes + " minutes ago";
                }
            } else {
                text = hours + (hours > 1 ? " hours ago" : " hour ago");
            }
        } else {
            // duration is at least one day here, so relativeDay gives " Yesterday" or "N days
            // ago", or the formatted date once more than dayLimit days have passed.
            text = relativeDay(dateFormat.format(past));
        }
        return text;
    }

    /**
     * Holds one row's views. The adapter reference lets click handlers reach the activity, the
     * items list and notifyItemRemoved.
     */
    public static class Viewholder extends RecyclerView.ViewHolder {

        @InjectView(R.id.profile_image)
        SimpleDraweeView profile_image;
        @InjectView(R.id.downDElete)
        SimpleDraweeView downDElete;
        @InjectView(R.id.file_name)
        TextView file_name;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.size)
        TextView size;
        @InjectView(R.id.rowClick)
        LinearLayout rowClick;
        final RecentDownloadAdapter adapter;

        public Viewholder(RecentDownloadAdapter recentDownloadAdapter, View itemView) {
            super(itemView);
            this.adapter = recentDownloadAdapter;
            // The view fields are null until inject runs, so the styling below has to come after
            // it.
            ButterKnife.inject(this, itemView);
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(5.0F);
            roundingParams.setBorder(adapter.activity.getResources().getColor(R.color.white), 1.0F);
            // Round-as-circle overrides the 5.0 corner radius; the thumbnail gets a 1 px white
            // border.
            roundingParams.setRoundAsCircle(true);
            GenericDraweeHierarchy hierarchy = profile_image.getHierarchy();
            hierarchy.setRoundingParams(roundingParams);

            // This builds a new hierarchy for the delete view only. The delete drawable is a
            // placeholder, so it shows even though no image is ever set, and it fades in over 300
            // ms.
            final GenericDraweeHierarchyBuilder builder =
                    new GenericDraweeHierarchyBuilder(adapter.activity.getResources());
            GenericDraweeHierarchy deleteHierarchy = builder
                    .setFadeDuration(300)
                    .setPlaceholderImage(R.drawable.delete)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .build();
            downDElete.setHierarchy(deleteHierarchy);
        }

        @OnClick({R.id.file_name, R.id.profile_image})
        protected void PlayVideo(View view) {
            // The tag is set by bindViewHolder; on a row that was never bound it is null and the
            // next line throws.
            final ModelRecentDownlaod tag = (ModelRecentDownlaod) view.getTag();
            if (tag.getType() != "VIDEO") {
                // starting photo zoom
                Intent intent = new Intent(adapter.activity, PhotoZoomActivity.class);
                // The extra keys "FROM", "URL" and "URL_VIDEO" must match what PhotoZoomActivity
                // and PlayerActivityPopUp read.
                intent.putExtra("FROM", "RECENT_ADAPTER");
                intent.putExtra("URL", tag.getPath());
                adapter.activity.startActivity(intent);

            } else {
                Intent video = new Intent(adapter.activity, PlayerActivityPopUp.class);
                video.putExtra("FROM", "RECENT");
                video.putExtra("URL_VIDEO", tag.getPath());
                adapter.activity.startActivity(video);
            }
        }

        @OnClick(R.id.downDElete)
        protected void deleteFile(View v) {
            final ModelRecentDownlaod tag = (ModelRecentDownlaod) v.getTag();
            AlertDialog.Builder recentAlert = new AlertDialog.Builder(adapter.activity);
            // Because the dialog is not cancelable, back or an outside tap cannot close it; only
            // the three buttons can.
            recentAlert.setTitle("Alert!!").setMessage("Are you sure to delete file ?")
                    .setCancelable(false).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }


            }).setNeutralButton("Delete Source", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // deleting file from memory
                    File file = new File(tag.getPath());
                    // This deletes the file permanently, and the list changes only if delete
                    // returns true.
                    boolean deleted = file.delete();
                    if (deleted) {
                        // The index is read before remove so that notifyItemRemoved gets the
                        // position the row had. remove(Object) drops the first entry that equals
                        // the tag.
                        int index = adapter.items.indexOf(tag);
                        adapter.items.remove(tag);
                        adapter.self.notifyItemRemoved(index);
                        Toast.makeText(adapter.activity, "File Delete From Memory",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }).setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // "Delete" keeps the file but moves it into FOLDER_PATH with a "delInsta"
                    // prefix. For example, clip.mp4 becomes delInstaclip.mp4 there, and the row is
                    // removed only if the move succeeded.
                    boolean renamed = adapter.renameFile(tag.getPath(), "delInsta" + tag.getFileName());
                    if (renamed) {
                        int index = adapter.items.indexOf(tag);
                        adapter.items.remove(tag);
                        adapter.self.notifyItemRemoved(index);
                        Toast.makeText(adapter.activity, " File Delete",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });
            AlertDialog deleteDialog = recentAlert.create();
            deleteDialog.show();
        }
    }

}

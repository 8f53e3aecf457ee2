/*
 * Describes one uploaded file from a server JSON object and precomputes what the UI needs to show
 * it: an absolute URL, a display date, a drawable icon and an HTML snippet for a web view. The
 * extension decides both the icon and the snippet. Images are embedded directly, office and PDF
 * files go through an external document viewer, and any other extension gets empty HTML.
 */
package models;

import android.text.TextUtils;

import com.dralavik.R;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

import utils.Constant;
import utils.Methods;

public class FilesUploaded
{

	private int     fileId;
	private String fileName;
	private String fileUrl;
	private String fileExtension;
	private String createdAt;
    private String dateToShow;
	private String fileGeneratedHTML;
	private int resIcon;

	/* Reads the file details from the server response */
	public FilesUploaded(JSONObject jsonObject, boolean isDirectUpload)
			throws JSONException, ParseException
	{

		// id, extension and name are required in both response shapes, and a missing key throws
		// JSONException.
		fileId = jsonObject.getInt("id");
		fileExtension = jsonObject.getString("extension");
		this.fileName = jsonObject.getString("name");
		// A direct upload response carries the URL at top level and no creation date, so today's
		// date is shown. A listed file carries the URL under a nested file object and shows its
		// created_at reformatted to the date only.
		if (isDirectUpload) {
			this.fileUrl = jsonObject.getString("url");
			this.createdAt = "";
			this.dateToShow=Methods.getCurrentDate("dd MMM, yyyy");
		}else {
            JSONObject file = jsonObject.getJSONObject("file");
            this.fileUrl = file.getString("url");
            this.createdAt = jsonObject.getString("created_at");
            this.dateToShow=Methods.convertDateToGivenFormatedDate(createdAt, Constant.formateDateServerLong,"dd MMM, yyyy");
        }

		// Relative paths are prefixed with the backend base URL. Values starting with http, which
		// includes https, are kept as they are.
		if (!this.fileUrl.startsWith("http"))
		{
			this.fileUrl = utils.Settings.backendUrl("https://app.example")+fileUrl;
		}

		// The URL is HTML-escaped once here, so that quotes and ampersands in it cannot break the
		// single-quoted attributes built below.
		String htmlUrl = TextUtils.htmlEncode(fileUrl);


		// Extensions match case-insensitively, e.g. JPG and jpeg both give the jpg icon and an
		// image tag.
		if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("jpeg"))
		{
			fileGeneratedHTML = "<img src='"+htmlUrl+"'"+"width='100%' height='auto'>";
			resIcon = R.drawable.jpg;
		} else if (fileExtension.equalsIgnoreCase("png"))
		{
			fileGeneratedHTML = "<img src='"+htmlUrl+"'"+"width='100%' height='auto'>";
			resIcon = R.drawable.png;
		} else if (fileExtension.equalsIgnoreCase("ppt"))
		{
			// Document types are wrapped in an iframe that loads the file through a public viewer
			// page and fills the web view.
			fileGeneratedHTML=
					"<iframe src='https://docs.google.com/viewer?url="+htmlUrl+"&embedded=true'"+
							"width='100%' height='100%'"+
							"style='border: none;'></iframe>";
			resIcon = R.drawable.ppt;
		} else if (fileExtension.equalsIgnoreCase("xls"))
		{
			fileGeneratedHTML=
					"<iframe src='https://docs.google.com/viewer?url="+htmlUrl+"&embedded=true'"+
							"width='100%' height='100%'"+
							"style='border: none;'></iframe>";
			resIcon = R.drawable.xls;
		} else if (fileExtension.equalsIgnoreCase("doc") || fileExtension
				.equalsIgnoreCase("rtf"))
		{
			fileGeneratedHTML=
					"<iframe src='https://docs.google.com/viewer?url="+htmlUrl+"&embedded=true'"+
							"width='100%' height='100%'"+
							"style='border: none;'></iframe>";
			resIcon = R.drawable.doc;
		} else if (fileExtension.equalsIgnoreCase("pdf"))
		{
			fileGeneratedHTML=
					"<iframe src='https://docs.google.com/viewer?url="+htmlUrl+"&embedded=true'"+
							"width='100%' height='100%'"+
							"style='border: none;'></iframe>";
			resIcon = R.drawable.pdf;
		} else
		{
			// Unknown extensions get no HTML and reuse the doc icon, so callers must handle an
			// empty snippet.
			fileGeneratedHTML = "";
			resIcon = R.drawable.doc;
		}
	}


	public int getFileId()
	{
		return fileId;
	}

	public void setFileId(int fileId)
	{
		this.fileId = fileId;
	}

	public String getFileName()
	{
		return fileName;
	}

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public String getFileUrl()
	{
		return fileUrl;
	}

	public void setFileUrl(String fileUrl)
	{
		this.fileUrl = fileUrl;
	}

	public String getFileExtension()
	{
		return fileExtension;
	}

	public void setFileExtension(String fileExtension)
	{
		this.fileExtension = fileExtension;
	}

	public String getCreatedAt()
	{
		return createdAt;
	}

	public void setCreatedAt(String createdAt)
	{
		this.createdAt = createdAt;
	}

	public int getResIcon()
	{
		return resIcon;
	}

	public void setResIcon(int resIcon)
	{
		this.resIcon = resIcon;
	}

	public String getFileGeneratedHTML()
	{
		return fileGeneratedHTML;
	}

	public void setFileGeneratedHTML(String fileGeneratedHTML)
	{
		this.fileGeneratedHTML = fileGeneratedHTML;
	}

    public String getDateToShow() {
        return dateToShow;
    }

    public void setDateToShow(String dateToShow) {
        this.dateToShow = dateToShow;
    }
}

#!/usr/bin/env python3
"""Stand-in for the app's Supabase backend: a small working replacement of the REST endpoint it calls.

GET /rest/v1/live_streams serves the rows of the streams table kept in a JSON data file (id, title,
image, m3u8), with the rows' paths turned into this server's URLs; a missing or wrong `apikey` header
gets 401, another table 404, and an unreadable data file 500. /images/ serves the placeholder images
the rows name and /hls/ the short HLS streams (playlist and segments); a file it doesn't have is 404.

Settings (environment): STUB_PORT (default 54321; 0 picks a free one), STUB_API_KEY (default
stub-anon-key), STUB_DATA (default data/streams.json beside this file). It prints the port it
listens on as its first line.
"""
import json
import os
import sys
from http.server import HTTPServer, BaseHTTPRequestHandler
from urllib.parse import urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
PORT = int(os.environ.get("STUB_PORT", "54321"))
API_KEY = os.environ.get("STUB_API_KEY", "stub-anon-key")
DATA = os.environ.get("STUB_DATA", os.path.join(HERE, "data", "streams.json"))
TYPES = {".png": "image/png", ".m3u8": "application/vnd.apple.mpegurl", ".ts": "video/mp2t"}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        path = urlsplit(self.path).path
        if path.startswith("/rest/v1/"):
            self.table(path[len("/rest/v1/"):])
        elif path.startswith(("/images/", "/hls/")):
            self.file(path)
        else:
            self.send(404, "application/json", b'{"message":"not found"}')

    def table(self, name):
        if self.headers.get("apikey") != API_KEY:
            return self.send(401, "application/json", b'{"message":"Invalid API key"}')
        if name != "live_streams":
            return self.send(404, "application/json", b'{"message":"relation does not exist"}')
        try:
            with open(DATA, encoding="utf-8") as f:
                rows = json.load(f)
        except (OSError, ValueError) as e:
            return self.send(500, "application/json", json.dumps({"message": str(e)}).encode())
        base = "http://%s:%d" % (self.server.server_address[0], self.server.server_address[1])
        for row in rows:
            for key in ("image", "m3u8"):
                if str(row.get(key, "")).startswith("/"):
                    row[key] = base + row[key]
        self.send(200, "application/json", json.dumps(rows).encode())

    def file(self, path):
        full = os.path.normpath(os.path.join(HERE, path.lstrip("/")))
        if not full.startswith(HERE + os.sep) or not os.path.isfile(full):
            return self.send(404, "text/plain", b"not found")
        with open(full, "rb") as f:
            body = f.read()
        self.send(200, TYPES.get(os.path.splitext(full)[1], "application/octet-stream"), body)

    def send(self, status, content_type, body):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, fmt, *args):
        sys.stderr.write("stub: " + fmt % args + "\n")


if __name__ == "__main__":
    server = HTTPServer(("127.0.0.1", PORT), Handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()

#!/usr/bin/env python3
"""Stand-in for the app's backend (.../xqtapp/*.php), written from the app's callers.

It is not the real server: every rule below was worked out from what the app's models send and
what its beans and screens read. Python 3 standard library only.

    python3 stubs/xqtapp.py [port]      # default 8080, listens on 127.0.0.1

The data lives in memory, loaded at start from stubs/xqtapp-data.json and changed as the app calls;
nothing is written back. /xqtapp/<name>.php answers JSON, reading GET query and POST form fields
alike. Image fields are URLs on this server (/xqtapp/img/<file>, from stubs/img/), built from the
request's Host header. Dates are whole seconds as strings, except the job fairs' rm_date, which
the app shows as it is and so is a readable text.
"""
import datetime
import json
import math
import os
import re
import secrets
import sys
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
SEED = os.path.join(HERE, "xqtapp-data.json")
IMG_DIR = os.path.join(HERE, "img")
PAGE_SIZE = 5  # posts per getpost.php page
FAIR_PAGE_SIZE = 2  # job fairs per getrmmenu.php page
ANY = ("", "不限")  # a filter left empty or set to "any"
TABLES = ("schools", "faculties", "internships", "teachers", "companies", "students", "posts",
          "registrations", "checkins", "fairs", "news", "applications")
STUDENT_FIELDS = ("stu_id", "stu_name", "stu_pwd", "stu_no", "stu_sex", "stu_birthday", "stu_phone",
                  "stu_education", "stu_discipline", "stu_class", "stu_gratime", "stu_tdate", "fac_id",
                  "ixlevel_class", "stu_vatar", "pra_id", "pri_status", "islogin", "stu_keys", "res_id",
                  "res_workplace", "res_area", "res_salary", "res_duties", "res_scholarship",
                  "res_texperience", "res_wexperience", "res_pexperience", "res_evaluation")
RESUME_FIELDS = tuple(f for f in STUDENT_FIELDS if f.startswith("res_") and f != "res_id")
RESUME_BY_K = {"1": ("res_workplace", "res_area", "res_salary"), "2": ("res_scholarship",),
               "3": ("res_texperience",), "4": ("res_wexperience",), "5": ("res_pexperience",),
               "6": ("res_evaluation",), "7": ("res_duties",)}

db = {}
lock = threading.Lock()
ROUTES = {}


def route(fn):
    """Registers fn as the script of the same name, e.g. login -> /xqtapp/login.php."""
    ROUTES[fn.__name__] = fn
    return fn


class Req:
    """One call's parameters (query and form merged), its raw query and its image URL base."""

    def __init__(self, params, raw, img_base):
        self.params, self.raw, self.img_base = params, raw, img_base

    def get(self, name):
        return self.params.get(name, "")

    def img(self, file):
        return self.img_base + file if file else ""


# ---- helpers ---------------------------------------------------------------------------------

def now():
    return str(int(time.time()))


def same_day(ts, other):
    day = datetime.date.fromtimestamp
    return day(int(ts)) == day(int(other))


def flag(ok):
    return "1" if ok else "0"


def to_int(text, default):
    try:
        return int(text)
    except (TypeError, ValueError):
        return default


def find(table, key, value):
    return next((row for row in db[table] if row[key] == value), None)


def next_id(table, key):
    return str(max((int(row[key]) for row in db[table]), default=0) + 1)


def me(r):
    """The logged-in student whose session key is stu_keys, or None."""
    key = r.get("stu_keys")
    return find("students", "stu_keys", key) if key else None


def by_id(rows, key):
    return sorted(rows, key=lambda row: int(row[key]))


def newest_first(rows, date, key):
    return sorted(rows, key=lambda row: (-int(row[date]), int(row[key])))


def paged(rows, page, size):
    """Page `page` (from 1) of rows, `size` a page, and how many pages there are."""
    return rows[(page - 1) * size:page * size], max(1, math.ceil(len(rows) / size))


def json_arg(text):
    """A JSON object posted as one form field (InternMode, InternShip), or None."""
    try:
        value = json.loads(text)
    except ValueError:
        return None
    return value if isinstance(value, dict) else None


def checked_today(stu_id):
    today = now()
    return any(c["stu_id"] == stu_id and same_day(c["check_date"], today) for c in db["checkins"])


# ---- job filters (labels as JobListActivity's popups show them) -----------------------------

def matches(value, wanted):
    """Experience / education: any, the same label, or a post that itself asks for "不限"."""
    return wanted in ANY or value in (wanted, "不限")


def salary_start(salary):
    m = re.match(r"(\d+(?:\.\d+)?)K", salary)
    return float(m.group(1)) if m else None


def in_band(salary, band):
    """A post is in a salary band ("3K-5K", "10K以上") when its starting salary falls in it."""
    if band in ANY:
        return True
    start = salary_start(salary)
    m = re.fullmatch(r"(\d+)K-(\d+)K", band) or re.fullmatch(r"(\d+)K以上", band)
    if start is None or not m:
        return False
    low = float(m.group(1))
    high = float(m.group(2)) if m.lastindex == 2 else math.inf
    return low <= start < high


# ---- views -----------------------------------------------------------------------------------

def post_view(post, r):
    """Every field of JobDetail.PostInfoBean; company and teacher fields come from their tables."""
    co = find("companies", "co_id", post["co_id"])
    teacher = find("teachers", "t_id", post["jpteacher_id"]) or {}
    view = {k: v for k, v in post.items() if k != "co_id"}
    view.update(post_coname=co["co_name"], post_cologo=r.img(co["co_logo"]), post_add=co["co_add"],
                post_area=co["co_area"], post_phone=co["co_phone"], post_scale=co["co_scale"],
                post_established=co["co_established"], post_info=co["co_info"],
                post_jobtype="实习" if post["post_exp"] == "实习生" else "全职",
                t_name=teacher.get("t_name", ""))
    return view


def news_view(item, r):
    return dict(item, rm_logo=r.img(item["rm_logo"]))


def pick(row, *keys):
    return {k: row[k] for k in keys}


# ---- account ---------------------------------------------------------------------------------

@route
def login(r):
    stu = find("students", "stu_name", r.get("stu_name"))
    if not stu or stu["stu_pwd"] != r.get("stu_pwd"):
        return {"result_code": "0"}
    if stu["islogin"] == "1":  # one session per student: the app reads "" as "logged in elsewhere"
        return {"result_code": "1", "stu_keys": ""}
    stu.update(islogin="1", stu_keys=secrets.token_hex(16), stu_tdate=now())
    return {"result_code": "1", "stu_keys": stu["stu_keys"]}


@route
def logout(r):
    stu = me(r)
    if stu:
        stu.update(islogin="0", stu_keys="")
    return {"logout": "yes" if stu else "no"}


@route
def getuserinfo(r):
    stu = me(r)
    info = [dict(pick(stu, "stu_id", "stu_name", "pra_id", "pri_status"),
                 stu_vatar=r.img(stu["stu_vatar"]))] if stu else []
    return {"islogin": flag(stu), "count": len(info), "resultcode": int(bool(info)), "post_info": info}


@route
def updatestupwd(r):
    stu, old, new = me(r), r.get("stu_pwd"), r.get("stu_repwd")
    if not stu or not new:
        return {"isupdate": 0}
    if stu["stu_pwd"] != old:
        return {"isupdate": 3}
    stu["stu_pwd"] = new
    return {"isupdate": 1}


# ---- jobs ------------------------------------------------------------------------------------

@route
def getpost(r):
    cls = r.get("post_class")
    posts = [p for p in db["posts"] if (not cls or p["post_class"] == cls)
             and matches(p["post_exp"], r.get("c1")) and matches(p["post_education"], r.get("c2"))
             and in_band(p["post_salary"], r.get("c3"))]
    posts = newest_first(posts, "post_date", "post_id")
    page = max(1, to_int(r.get("page"), 1))
    shown, sum_page = paged(posts, page, PAGE_SIZE)
    info = [pick(post_view(p, r), "post_id", "post_name", "post_salary", "post_date", "post_coname",
                 "post_cologo", "post_add") for p in shown]
    return {"islogin": flag(me(r)), "post_count": len(info), "resultcode": int(bool(info)),
            "page": page, "next_page": page + 1 if page < sum_page else 1, "sum_page": sum_page,
            "post_info": info}


@route
def getpostinfo(r):
    post = find("posts", "post_id", r.get("post_id"))
    info = [post_view(post, r)] if post else []
    return {"islogin": flag(me(r)), "post_count": len(info), "resultcode": int(bool(info)),
            "post_info": info}


@route
def addbm(r):
    stu, post = me(r), find("posts", "post_id", r.get("post_id"))
    new = bool(stu and post) and not any(
        a["stu_id"] == stu["stu_id"] and a["post_id"] == post["post_id"] for a in db["applications"])
    if new:
        db["applications"].append({"stu_id": stu["stu_id"], "post_id": post["post_id"], "bm_date": now()})
    return {"isbm": int(new), "islogin": flag(stu)}


# ---- job fairs and news ----------------------------------------------------------------------

@route
def getrmmenu(r):
    fairs = by_id(db["fairs"], "rm_id")
    page = max(1, to_int(r.get("page") or r.raw or "1", 1))  # the app sends the bare page: ?2
    shown, sum_page = paged(fairs, page, FAIR_PAGE_SIZE)
    info = [dict(pick(f, "rm_id", "rm_name", "rm_date"), rm_img=r.img(f["rm_img"]),
                 rm_logo=r.img(f["rm_logo"])) for f in shown]
    return {"page": str(page), "next_page": str(page + 1 if page < sum_page else 1),
            "sum_page": str(sum_page), "sum_count": str(len(fairs)), "count": str(len(info)),
            "resultcode": int(bool(info)), "post_info": info}


@route
def getrm(r):
    fair = find("fairs", "rm_id", r.get("rm_id"))
    info = [dict(pick(fair, "rm_con", "rm_name", "rm_date", "rm_add", "rm_author"),
                 rm_logo=r.img(fair["rm_logo"]))] if fair else []
    return {"resultcode": int(bool(info)), "post_info": info}


@route
def getnewsmenu(r):
    info = [news_view(n, r) for n in newest_first(db["news"], "news_date", "news_id")]
    return {"count": len(info), "resultcode": int(bool(info)), "post_info": info}


@route
def getnewsinfo(r):
    item = find("news", "news_id", r.get("news_id"))
    info = [news_view(item, r)] if item else []
    return {"resultcode": int(bool(info)), "post_info": info}


# ---- internship ------------------------------------------------------------------------------

@route
def binduserpra(r):
    stu, paw = me(r), r.get("pra_paw")
    pra = find("internships", "pra_paw", paw) if stu and paw else None
    if pra and stu["pra_id"] != pra["pra_id"]:  # binding anew waits for the school's approval
        stu.update(pra_id=pra["pra_id"], pri_status="0")
    return {"isbind": flag(pra), "islogin": flag(stu), "pra_id": pra["pra_id"] if pra else "0"}


@route
def getuserprainfo(r):
    stu, info = me(r), []
    if stu:
        fac = find("faculties", "fac_id", stu["fac_id"]) or {}
        sch = find("schools", "sch_id", fac.get("sch_id")) or {}
        pra = find("internships", "pra_id", stu["pra_id"]) or {}
        info = [dict(pick(stu, "stu_id", "fac_id", "stu_name", "stu_no", "stu_discipline", "stu_class",
                          "pra_id"),
                     sch_name=sch.get("sch_name", ""), fac_name=fac.get("fac_name", ""),
                     pra_date=pra.get("pra_date", ""), pra_sdate=pra.get("pra_sdate", ""))]
    companies = [pick(c, "co_id", "co_name") for c in by_id(db["companies"], "co_id")]
    return {"islogin": flag(stu), "resultcode": int(bool(info)), "pra_info": info, "com_arr": companies}


@route
def savaprainfo(r):
    stu, form = me(r), json_arg(r.get("internship"))
    pra_id = r.get("pra_id") or (stu["pra_id"] if stu else "")
    ok = (stu is not None and form is not None and stu["pra_id"] == pra_id
          and find("internships", "pra_id", pra_id) is not None
          and form.get("internship_mode") in ("1", "2", "3")
          and (form["internship_mode"] != "1"
               or find("companies", "co_id", str(form.get("Internship_companyId"))) is not None))
    if ok:
        db["registrations"][:] = [g for g in db["registrations"] if g["stu_id"] != stu["stu_id"]]
        db["registrations"].append({"stu_id": stu["stu_id"], "pra_id": pra_id, "reg_date": now(),
                                    "internship": form})
        stu["pri_status"] = "0"
    return {"issave": flag(ok), "islogin": flag(stu)}


@route
def getstucheckin(r):
    stu = me(r)
    rows = [c for c in db["checkins"] if stu and c["stu_id"] == stu["stu_id"]]
    info = [pick(c, "stu_id", "check_id", "check_con", "check_add", "check_date")
            for c in newest_first(rows, "check_date", "check_id")]
    return {"islogin": flag(stu), "resultcode": int(bool(info)), "pra_info": info}


@route
def checkinstu(r):
    return {"ischeck": flag(checked_today(r.get("stu_id")))}


@route
def savestucheck(r):
    """A check-in is taken once a day, from a student whose internship is approved."""
    stu, form = me(r), json_arg(r.get("interncheck"))
    ok = (stu is not None and form is not None and stu["pra_id"] != "0" and stu["pri_status"] == "1"
          and not checked_today(stu["stu_id"]))
    if ok:
        db["checkins"].append({"check_id": next_id("checkins", "check_id"), "stu_id": stu["stu_id"],
                               "check_con": str(form.get("internship_checkcon") or ""),
                               "check_add": str(form.get("internship_checkadd") or ""),
                               "check_date": now()})
    return {"islogin": flag(stu), "ischeck": flag(ok)}


# ---- resume ----------------------------------------------------------------------------------

@route
def getsturesume(r):
    stu = me(r)
    if r.get("k") == "1":
        filled = sum(1 for f in RESUME_FIELDS if stu and (stu[f] or "").strip())
        return {"num": "%d%%" % round(100 * filled / len(RESUME_FIELDS))}
    info = [dict(stu, stu_pwd="", stu_vatar=r.img(stu["stu_vatar"]))] if stu else []
    return {"resultcode": int(bool(info)), "stu_info": info}


@route
def addresume(r):
    stu, changed = me(r), False
    fields = RESUME_BY_K.get(r.get("k"), ()) if stu else ()
    for field in fields:
        if field in r.params and r.params[field] != stu[field]:
            stu[field], changed = r.params[field], True
    return {"isres": flag(changed)}


# ---- HTTP ------------------------------------------------------------------------------------

class Handler(BaseHTTPRequestHandler):
    server_version = "xqtapp-standin"

    def do_GET(self):
        self.answer(b"")

    def do_POST(self):
        self.answer(self.rfile.read(to_int(self.headers.get("Content-Length"), 0)))

    def answer(self, body):
        url = urlsplit(self.path.encode("latin-1").decode("utf-8", "replace"))  # raw UTF-8 too
        path = unquote(url.path).strip()  # AlertPwdModelImpl's URL ends in a space
        if path.startswith("/xqtapp/img/"):
            return self.image(path[len("/xqtapp/img/"):])
        m = re.fullmatch(r"/xqtapp/(\w+)\.php", path)
        script = ROUTES.get(m.group(1)) if m else None
        if not script:
            return self.send(404, "text/plain; charset=utf-8", b"no such script\n")
        params = {}
        for text in (url.query, body.decode("utf-8", "replace")):
            params.update((k, v[0]) for k, v in parse_qs(text, keep_blank_values=True).items())
        host = self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port
        with lock:
            result = script(Req(params, url.query, "http://%s/xqtapp/img/" % host))
        self.send(200, "application/json; charset=utf-8", json.dumps(result, ensure_ascii=False).encode())

    def image(self, name):
        file = os.path.join(IMG_DIR, os.path.basename(name))
        if os.path.basename(name) != name or not name.endswith(".png") or not os.path.isfile(file):
            return self.send(404, "text/plain; charset=utf-8", b"no such image\n")
        with open(file, "rb") as f:
            self.send(200, "image/png", f.read())

    def send(self, status, content_type, data):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def load(path):
    with open(path, encoding="utf-8") as f:
        data = json.load(f)
    for table in TABLES:
        data.setdefault(table, [])
    for stu in data["students"]:
        for field in STUDENT_FIELDS:
            stu.setdefault(field, None)  # a field the data lacks goes out as JSON null
        stu.update(islogin="0", stu_keys="")  # nobody is logged in at start
    return data


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    db.update(load(SEED))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("xqtapp stand-in on http://127.0.0.1:%d/xqtapp/ (seed %s)" % (port, SEED), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
